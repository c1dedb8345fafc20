// Stand-in for Realm's io.realm.Realm: an in-memory store, because Realm's native core cannot load under
// Robolectric. Configurations all use the default file name, so every instance shares one store, which lives as
// long as the app's files directory: Realm.init with another files directory (a new install) starts empty.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    static Context context;
    /** Rows of each class, keyed by primary key value (or a fresh key when the class has none). */
    private static final Map<Class<?>, Map<Object, RealmObject>> TABLES = new HashMap<>();
    private static final Object NULL_KEY = new Object();
    /** The write lock of the store; its holder is in a transaction. */
    private static ReentrantLock WRITE = new ReentrantLock();
    private static String filesDir;
    /** State at beginTransaction, restored by cancelTransaction: tables, and a copy of each row. */
    private static Map<Class<?>, Map<Object, RealmObject>> savedTables;
    private static Map<RealmObject, RealmObject> savedRows;

    private final RealmConfiguration configuration;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static void init(Context context) {
        Realm.context = context;
        String dir = context.getFilesDir().getAbsolutePath();
        if (!dir.equals(filesDir)) {
            filesDir = dir;
            synchronized (TABLES) {
                TABLES.clear();
            }
            WRITE = new ReentrantLock();
        }
    }

    /**
     * Each call makes a new instance, while Realm hands back one reference-counted instance per
     * thread and configuration. None of these instances is tied to a thread, unlike Realm, which
     * throws when an instance is used from another thread.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * This only sets the flag, so queries and writes still work through a closed instance, unlike
     * Realm, which throws IllegalStateException once an instance is closed.
     */
    public void close() {
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        if (WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("beginTransaction called twice without a commit");
        }
        WRITE.lock();
        synchronized (TABLES) {
            savedTables = new HashMap<>();
            savedRows = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, Map<Object, RealmObject>> e : TABLES.entrySet()) {
                savedTables.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
                for (RealmObject row : e.getValue().values()) {
                    savedRows.put(row, row.copy());
                }
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        savedTables = null;
        savedRows = null;
        WRITE.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (TABLES) {
            for (Map<Object, RealmObject> table : TABLES.values()) {
                for (RealmObject row : table.values()) {
                    row.rowKey = null;
                }
            }
            TABLES.clear();
            TABLES.putAll(savedTables);
            for (Map<Object, RealmObject> table : TABLES.values()) {
                for (Map.Entry<Object, RealmObject> e : table.entrySet()) {
                    e.getValue().rowKey = e.getKey();
                    copyFields(savedRows.get(e.getValue()), e.getValue());
                }
            }
        }
        commitTransaction();
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        return store(Collections.singletonList(object), false).get(0);
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        return store(objects, false);
    }

    /** A stored row with the same primary key gets all the fields of the given object, as in Realm. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store(Collections.singletonList(object), true).get(0);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return store(objects, true);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (TABLES) {
            for (RealmObject row : table(clazz).values()) {
                row.rowKey = null;
            }
            table(clazz).clear();
        }
    }

    /** Reads a JSON array of objects keyed by field name; like Realm, a duplicate primary key throws. */
    public <E extends RealmObject> void createAllFromJson(Class<E> clazz, InputStream in) throws IOException {
        List<E> objects = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                E object = clazz.getDeclaredConstructor().newInstance();
                for (Field f : fields(clazz)) {
                    if (json.has(f.getName())) {
                        f.set(object, fromJson(f.getType(), json.get(f.getName())));
                    }
                }
                objects.add(object);
            }
        } catch (JSONException e) {
            throw new RealmException("Failed to read JSON", e);
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + clazz.getName(), e);
        }
        store(objects, false);
    }

    /**
     * Only numbers become dates here, and a string given for a Date field is passed back
     * unchanged, while Realm parses date strings.
     */
    private static Object fromJson(Class<?> type, Object value) {
        if (value == JSONObject.NULL) {
            return null;
        } else if (type == String.class) {
            return value.toString();
        } else if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == Date.class) {
            return new Date(n.longValue());
        } else if (type == int.class || type == Integer.class) {
            return n.intValue();
        } else if (type == long.class || type == Long.class) {
            return n.longValue();
        } else if (type == float.class || type == Float.class) {
            return n.floatValue();
        }
        return n.doubleValue();
    }

    private static void checkInTransaction() {
        if (!WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("writes need beginTransaction first");
        }
    }

    private static Map<Object, RealmObject> table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> List<E> store(Iterable<E> objects, boolean update) {
        checkInTransaction();
        List<E> rows = new ArrayList<>();
        synchronized (TABLES) {
            for (E object : objects) {
                if (object.rowKey != null) {
                    rows.add(object);
                    continue;
                }
                Field primaryKey = null;
                for (Field f : fields(object.getClass())) {
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = f;
                    }
                }
                if (update && primaryKey == null) {
                    throw new IllegalArgumentException("no key to match on in " + object.getClass());
                }
                Object key = primaryKey == null ? new Object() : get(primaryKey, object);
                key = key == null ? NULL_KEY : key;
                Map<Object, RealmObject> table = table(object.getClass());
                E row = (E) table.get(key);
                if (row != null && !update) {
                    throw new RealmException("key taken: " + key);
                } else if (row != null) {
                    copyFields(object, row);
                } else {
                    row = (E) object.copy();
                    row.rowKey = key;
                    table.put(key, row);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    static void remove(RealmObject object) {
        checkInTransaction();
        synchronized (TABLES) {
            if (object.rowKey == null || table(object.getClass()).remove(object.rowKey) == null) {
                throw new IllegalStateException("this object is not in the store");
            }
            object.rowKey = null;
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmObject> List<E> rows(Class<E> clazz) {
        synchronized (TABLES) {
            return new ArrayList<>((Collection<E>) table(clazz).values());
        }
    }

    /** The persisted fields of a model class: its instance fields and those of its superclasses. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no field " + name);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(RealmObject from, RealmObject to) {
        try {
            for (Field f : fields(from.getClass())) {
                f.set(to, f.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
