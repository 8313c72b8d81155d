/*
 * Binds the page variant of the base item bound service. It passes its simple class name to the
 * base constructor and supplies the page provider's item accessor as its state, and the nested
 * binder names this class so that connections reach it.
 */
package com.m039.base.library.service;

import com.m039.base.library.provider.BaseItemContentProvider;
import com.m039.base.library.provider.PageContentProvider;

public class PageBoundService extends BaseItemBoundService {

    public static final String TAG2 = "m039-" + PageBoundService.class.getSimpleName();

    public PageBoundService() {
        super(PageBoundService.class.getSimpleName());
    }

    @Override
    protected BaseItemContentProvider.ItemAccessor getState() {
        // A static field of the page provider, so every instance of this service returns the same
        // accessor.
        return PageContentProvider.itemHandler;
    }

    public static abstract class PageBoundServiceBinder extends BoundConnection<LocalBinder, PageBoundService> {

        @Override
        public Class<? extends BaseItemBoundService> getServiceClass() {
            return PageBoundService.class;
        }
    }
}
