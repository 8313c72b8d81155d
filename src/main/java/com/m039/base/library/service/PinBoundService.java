/*
 * Binds the pin variant of the base item bound service. It passes its simple class name to the
 * base constructor and supplies the pin provider's item accessor as its state, and the nested
 * binder names this class so that connections reach it.
 */
package com.m039.base.library.service;

import com.m039.base.library.provider.BaseItemContentProvider;
import com.m039.base.library.provider.PinContentProvider;

public class PinBoundService extends BaseItemBoundService {

    public static final String TAG3 = "m039-" + PinBoundService.class.getSimpleName();

    public PinBoundService() {
        super(PinBoundService.class.getSimpleName());
    }

    @Override
    protected BaseItemContentProvider.ItemAccessor getState() {
        // A static field of the pin provider, so every instance of this service returns the same
        // accessor.
        return PinContentProvider.itemHandler;
    }

    public static abstract class PinBoundServiceBinder extends BoundConnection<LocalBinder, PinBoundService> {

        @Override
        public Class<? extends BaseItemBoundService> getServiceClass() {
            return PinBoundService.class;
        }
    }
}
