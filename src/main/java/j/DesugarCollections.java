/*
 * Reaches into the JDK's synchronized collection wrappers by reflection. The static initializer
 * looks up the wrapper's lock and backing-collection fields and the two-argument constructors of
 * the synchronized collection and set classes, and makes each one accessible. Anything the runtime
 * lacks stays null. The package-level accessors hand the two constructors to other code, and the
 * removal helper uses the fields to filter the backing collection under the wrapper's own lock.
 */
package j$.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.function.Predicate;

public class DesugarCollections {
    private static final Constructor d;
    private static final Field c;
    private static final Field b;
    private static final Constructor e;
    /**
     * Runtime class of a synchronized collection wrapper, used as the target of every field and
     * constructor lookup below.
     */
    public static final Class a = Collections.synchronizedCollection(new ArrayList()).getClass();

    static {
        Collections.synchronizedList(new LinkedList()).getClass();
        Field field = null;
        try {
            // A missing field is swallowed and leaves the reference null, which the removal helper
            // later treats as "no lock available".
            field = a.getDeclaredField("mutex");
        } catch (NoSuchFieldException e1) {
        }
        b = field;
        Field field2 = b;
        if (field2 != null) {
            field2.setAccessible(true);
        }
        Field field3 = null;
        try {
            field3 = a.getDeclaredField("c");
        } catch (NoSuchFieldException e2) {
        }
        c = field3;
        Field field4 = c;
        if (field4 != null) {
            field4.setAccessible(true);
        }
        Class<?> cls = Collections.synchronizedSet(new HashSet()).getClass();
        Constructor constructor = null;
        Constructor setConstructor = null;
        try {
            // Looks up the constructor that takes a set plus an explicit lock object; it is null
            // if the set wrapper has no such constructor.
            setConstructor = cls.getDeclaredConstructor(new Class[]{Set.class, Object.class});
        } catch (NoSuchMethodException e3) {
        }
        e = setConstructor;
        Constructor constructor2 = e;
        if (constructor2 != null) {
            constructor2.setAccessible(true);
        }
        try {
            constructor = a.getDeclaredConstructor(new Class[]{java.util.Collection.class, Object.class});
        } catch (NoSuchMethodException e4) {
        }
        d = constructor;
        Constructor constructor3 = d;
        if (constructor3 != null) {
            constructor3.setAccessible(true);
        }
    }

    public static <K, V> java.util.Map<K, V> synchronizedMap(java.util.Map<K, V> map) {
        return new f_2(map);
    }

    static Constructor a() {
        return d;
    }

    static Constructor b() {
        return e;
    }

    // Removes matching elements from the wrapped collection, holding its mutex when one is found.
    static boolean c(java.util.Collection collection, Predicate predicate) {
        // With no lock field found, the predicate runs directly on the backing collection without
        // synchronizing.
        if (b == null) {
            try {
                return Collection$_EL.removeIf((java.util.Collection) c.get(collection), predicate);
            } catch (IllegalAccessException e1) {
                throw new Error("Runtime illegal access in synchronized collection removeIf fall-back.", e1);
            }
        } else {
            try {
                // Locking on the object read from the wrapper's lock field excludes the wrapper's
                // other synchronized operations while elements are removed.
                synchronized (b.get(collection)) {
                    return Collection$_EL.removeIf((java.util.Collection) c.get(collection), predicate);
                }
            } catch (IllegalAccessException e2) {
                // Access failures are rethrown as an Error because setAccessible was already
                // applied, so this path is not expected during normal operation.
                throw new Error("Runtime illegal access in synchronized collection removeIf.", e2);
            }
        }
    }
}
