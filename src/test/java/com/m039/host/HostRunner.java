package com.m039.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric's runner, with the content-server stand-in loaded once for the whole JVM (outside
 * the sandboxes), so that every test class, whatever its sandbox, talks to the same server.
 */
public class HostRunner extends RobolectricTestRunner {

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.m039.stubs.server")
                .build();
    }

    /** Every Android device has an ANDROID_ID before the Application runs; Robolectric's is null until set. */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        loader.loadClass("android.provider.Settings$Secure")
                .getMethod("putString", loader.loadClass("android.content.ContentResolver"), String.class, String.class)
                .invoke(null, null, "android_id", "0123456789abcdef");
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
