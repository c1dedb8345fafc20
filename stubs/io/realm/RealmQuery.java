// Stand-in for Realm's io.realm.RealmQuery over the in-memory io.realm.Realm (Realm's native core cannot load
// under Robolectric). Field names are the Java field names of the model class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Builds up conditions that must all hold, each reading the named field of the model class, with
 * not() flipping only the next condition added; rows are tested only when findAll, findFirst or
 * count runs.
 */
public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private boolean not;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /** Negates the next condition. */
    public RealmQuery<E> not() {
        not = true;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return add(fieldName, v -> Arrays.asList(values).contains(v));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v != null && fold(v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v != null && fold(v, casing).contains(fold(value, casing)));
    }

    public RealmResults<E> findAll() {
        List<E> rows = Realm.rows(clazz);
        rows.removeIf(row -> !matches(row));
        return new RealmResults<>(clazz, rows);
    }

    public E findFirst() {
        for (E row : Realm.rows(clazz)) {
            if (matches(row)) {
                return row;
            }
        }
        return null;
    }

    public long count() {
        return findAll().size();
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field field = Realm.field(clazz, fieldName);
        boolean negate = not;
        not = false;
        conditions.add(row -> test.test(Realm.get(field, row)) != negate);
        return this;
    }

    private boolean matches(E row) {
        for (Predicate<E> condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }

    private static String fold(Object value, Case casing) {
        return casing == Case.INSENSITIVE ? ((String) value).toLowerCase(Locale.ROOT) : (String) value;
    }
}
