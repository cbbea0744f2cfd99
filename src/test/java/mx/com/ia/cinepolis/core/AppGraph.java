package mx.com.ia.cinepolis.core;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.CinepolisApplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: takes an interactor from the app's own Dagger graph (the component the
 * application built in onCreate), and records the first callback an interactor makes on a
 * listener, waiting for it on the main looper.
 */
public final class AppGraph {

    private AppGraph() {
    }

    /** The object of the given type as the app's component yields it (a provider field or a private getter). */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        Object component = CinepolisApplication.getApplicationComponent();
        try {
            for (Method m : component.getClass().getDeclaredMethods()) {
                if (m.getParameterCount() == 0 && m.getReturnType() == type) {
                    m.setAccessible(true);
                    return (T) m.invoke(component);
                }
            }
            for (Field f : component.getClass().getDeclaredFields()) {
                if (f.getGenericType() instanceof ParameterizedType
                        && ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0] == type) {
                    f.setAccessible(true);
                    return ((Provider<T>) f.get(component)).get();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("The app's graph yields no " + type.getName());
    }

    /** A listener of the given interface that records its first call. */
    public static final class Callback<L> implements InvocationHandler {
        public final L listener;
        public volatile String method;
        public volatile Object[] args;
        private final L delegate;

        public Callback(Class<L> type) {
            this(type, null);
        }

        /** A listener that records its first call and passes every call on to delegate. */
        @SuppressWarnings("unchecked")
        public Callback(Class<L> type, L delegate) {
            this.delegate = delegate;
            listener = (L) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
        }

        @Override
        public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? proxy == a[0] : m.getName().equals("hashCode") ? 0 : "callback";
            }
            if (method == null) {
                args = a == null ? new Object[0] : a;
                method = m.getName();
            }
            if (delegate != null) {
                try {
                    return m.invoke(delegate, a);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            return null;
        }

        /** Waits (up to 10 s) for the first call and returns the name of the method called. */
        public String awaitAny() {
            long end = System.currentTimeMillis() + 10000;
            while (method == null) {
                if (System.currentTimeMillis() > end) fail("no callback");
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            return method;
        }

        /** Waits (up to 10 s) for the first call and returns its first argument. */
        @SuppressWarnings("unchecked")
        public <A> A await(String expectedMethod) {
            awaitAny();
            if (!method.equals(expectedMethod)) {
                Object first = args.length > 0 ? args[0] : null;
                if (first instanceof Throwable) throw new AssertionError(method + ": " + first, (Throwable) first);
                fail("called " + method + ", expected " + expectedMethod);
            }
            return args.length > 0 ? (A) args[0] : null;
        }
    }

    public static <L> Callback<L> callback(Class<L> type) {
        return new Callback<>(type);
    }
}
