// Stand-in for Realm's io.realm.RealmResults: a snapshot list of the rows a query found in the in-memory
// io.realm.Realm (Realm's native core cannot load under Robolectric).
package io.realm;

import java.lang.reflect.Field;
import java.text.Normalizer;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Wraps the list handed in by a query or a sort and answers get and size from it. Sorting copies
 * the rows into a new RealmResults, and strings are compared by BASE_LETTERS weight so that an
 * accented Latin letter sorts beside its base letter. deleteAllFromRealm removes each row from
 * Realm, then empties this list.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    /** Realm sorts the Latin letters (code points below 592) by base letter, then by the letter itself. */
    private static final char[] BASE_LETTERS = new char[592];

    static {
        for (char c = 0; c < BASE_LETTERS.length; c++) {
            BASE_LETTERS[c] = Character.toLowerCase(Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).charAt(0));
        }
    }

    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Class<E> clazz, List<E> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }

    public boolean deleteAllFromRealm() {
        for (E row : rows) {
            row.deleteFromRealm();
        }
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(fieldName, sortOrder, null, null);
    }

    /** Stable sort; null values come first in ascending order. */
    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        Comparator<E> order = comparator(fieldName1, sortOrder1);
        if (fieldName2 != null) {
            order = order.thenComparing(comparator(fieldName2, sortOrder2));
        }
        List<E> sorted = new ArrayList<>(rows);
        sorted.sort(order);
        return new RealmResults<>(clazz, sorted);
    }

    @SuppressWarnings("unchecked")
    private Comparator<E> comparator(String fieldName, Sort sortOrder) {
        Field field = Realm.field(clazz, fieldName);
        Comparator<E> order = (a, b) -> {
            Object x = Realm.get(field, a);
            Object y = Realm.get(field, b);
            if (x == null || y == null) {
                return x == y ? 0 : x == null ? -1 : 1;
            }
            return x instanceof String ? compareStrings((String) x, (String) y) : ((Comparable<Object>) x).compareTo(y);
        };
        return sortOrder == Sort.DESCENDING ? order.reversed() : order;
    }

    private static int compareStrings(String x, String y) {
        for (int i = 0; i < Math.min(x.length(), y.length()); i++) {
            int d = Long.compare(weight(x.charAt(i)), weight(y.charAt(i)));
            if (d != 0) {
                return d;
            }
        }
        return x.length() - y.length();
    }

    private static long weight(char c) {
        return (long) (c < BASE_LETTERS.length ? BASE_LETTERS[c] : c) << 16 | c;
    }
}
