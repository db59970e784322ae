/*
 * Collects small stand-alone helpers: character and number utilities, Kotlin-style collection and
 * class helpers, and thread creation driven by default-argument masks. It also holds xUtils
 * database glue that maps Cursor rows to DbModel or entity objects and gathers @Column fields into
 * ColumnEntity maps. The methods share no state and can be called in any order.
 */
package app.service;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.xutils.common.util.LogUtil;
import org.xutils.db.annotation.Column;
import org.xutils.db.converter.ColumnConverterFactory;
import org.xutils.db.table.ColumnEntity;
import org.xutils.db.table.DbModel;
import org.xutils.db.table.TableEntity;

import app.util.JsonUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class MiscUtilsKt {

    /**
     * Equal chars match at once. With ignoreCase, both case mappings are tried, because some
     * characters share a lowercase form while their uppercase forms differ, and an uppercase check
     * alone would miss them.
     */
    public static final boolean equalsIgnoreCaseChar(char char1, char char2, boolean ignoreCase) {
        if (char1 == char2) return true;
        if (!ignoreCase) return false;
        if (Character.toUpperCase(char1) == Character.toUpperCase(char2)) return true;
        if (Character.toLowerCase(char1) == Character.toLowerCase(char2)) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the remainder in [0, n) for positive n. For example, floorMod(-7, 3) computes -7 % 3 =
     * -1, then -1 + 3 = 2. An n of 0 throws ArithmeticException.
     */
    public static final int floorMod(final int i, final int n) {
        final int n2 = i % n;
        return (n2 >= 0 ? n2 : (n2 + n));
    }

    public static final String formatFloat(float float1, int decimals, boolean localCache) {
        // The float is widened to double and raised by 4.0E-6 before formatting, so 1.0f reaches
        // formatNumber as about 1.000004.
        return JsonUtil.formatNumber(float1 + 4.0E-6, decimals, null, localCache, 2);
    }

    public static DbModel cursorToModel(final Cursor $this$toModel) {
        final DbModel dbModel = new DbModel();
        // Every column is read with getString, so DbModel holds text whatever the stored SQLite
        // type; columns are added in cursor order.
        for (int i = 0, columnCount = $this$toModel.getColumnCount(); i < columnCount; ++i) {
            dbModel.add($this$toModel.getColumnName(i), $this$toModel.getString(i));
        }
        return dbModel;
    }

    public static Thread startThread(boolean start, boolean daemon, final ClassLoader classLoader, final String name, int priority, Function0 block, int mask) {
        // mask bits mark arguments that take their default values
        if ((mask & 0x1) != 0x0) {
            start = true;
        }
        if ((mask & 0x2) != 0x0) {
            daemon = false;
        }
        if ((mask & 0x10) != 0x0) {
            priority = -1;
        }
        Intrinsics.checkNotNullParameter((Object) block, "block");
        final Thread thread = new Thread(block::invoke);
        // Example: mask 0x13 forces start true, daemon false and priority -1, giving a started
        // non-daemon thread with inherited priority.
        if (daemon) {
            thread.setDaemon(true);
        }
        // A priority of 0 or less, including the -1 default, keeps the inherited priority;
        // positive values go to setPriority, which throws above Thread.MAX_PRIORITY.
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (start) {
            thread.start();
        }
        return thread;
    }

    public static final void collectColumns(final Class<?> cls, final HashMap<String, ColumnEntity> hashMap) {
        if (Object.class.equals(cls)) {
            return;
        }
        try {
            final Field[] declaredFields = cls.getDeclaredFields();
            for (final Field field : declaredFields) {
                final int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers)) {
                    if (!Modifier.isTransient(modifiers)) {
                        final Column column = field.getAnnotation(Column.class);
                        if (column == null) {
                            continue;
                        }
                        if (ColumnConverterFactory.isSupportColumnConverter(field.getType())) {
                            // ColumnEntity's constructor is package-private in xUtils
                            final java.lang.reflect.Constructor<ColumnEntity> constructor = ColumnEntity.class.getDeclaredConstructor(Class.class, Field.class, Column.class);
                            constructor.setAccessible(true);
                            final ColumnEntity columnEntity = constructor.newInstance(cls, field, column);
                            // Subclass fields are visited first, so a subclass column keeps its
                            // entry when a superclass declares the same column name.
                            if (!hashMap.containsKey(columnEntity.getName())) {
                                hashMap.put(columnEntity.getName(), columnEntity);
                            }
                        }
                    }
                }
            }
            collectColumns(cls.getSuperclass(), hashMap);
        }
        catch (Throwable t) {
            // Any reflection or construction failure is logged and ends the walk at this class.
            // Superclass columns are then left uncollected, while entries already added stay in
            // the map.
            LogUtil.e(t.getMessage(), (Throwable)t);
        }
    }

    /** sizeOrDefault under the name most callers use. */
    public static final <T> int collectionSizeOrDefault(final Iterable<? extends T> iterable, final int n) {
        return sizeOrDefault(iterable, n);
    }

    public static final <T> int sizeOrDefault(final Iterable<? extends T> $this$collectionSizeOrDefault, final int n) {
        Intrinsics.checkNotNullParameter((Object)$this$collectionSizeOrDefault, "$this$collectionSizeOrDefault");
        int size;
        // Collections report their real size; other iterables return n without being iterated.
        if ($this$collectionSizeOrDefault instanceof Collection) {
            size = ((Collection)$this$collectionSizeOrDefault).size();
        }
        else {
            size = n;
        }
        return size;
    }

    /**
     * Non-primitive classes come back unchanged; primitives map to their wrappers, so int.class
     * becomes Integer.class and void.class becomes Void.class.
     */
    public static final <T> Class<T> toBoxedClass(final KClass<T> $this$javaObjectType) {
        Intrinsics.checkNotNullParameter((Object)$this$javaObjectType, "$this$javaObjectType");
        Class jClass = ((ClassBasedDeclarationContainer)$this$javaObjectType).getJClass();
        if (!jClass.isPrimitive()) {
            return (Class<T>)jClass;
        }
        switch (jClass.getName()) {
            case "double": {
                jClass = Double.class;
                break;
            }
            case "int": {
                jClass = Integer.class;
                break;
            }
            case "byte": {
                jClass = Byte.class;
                break;
            }
            case "char": {
                jClass = Character.class;
                break;
            }
            case "long": {
                jClass = Long.class;
                break;
            }
            case "void": {
                jClass = Void.class;
                break;
            }
            case "boolean": {
                jClass = Boolean.class;
                break;
            }
            case "float": {
                jClass = Float.class;
                break;
            }
            case "short": {
                jClass = Short.class;
                break;
            }
            default: {
                break;
            }
        }
        return (Class<T>)jClass;
    }

    public static final boolean isBlankChar(final char $this$isBlankChar) {
        // isSpaceChar adds Unicode space separators such as the no-break space U+00A0, which
        // isWhitespace rejects.
        return Character.isWhitespace((char)$this$isBlankChar) || Character.isSpaceChar((char)$this$isBlankChar);
    }

    public static final <T> List<T> wrapSingle(T obj) {
        // The list is fixed-size and immutable; add or set on it throws
        // UnsupportedOperationException.
        final List<T> singletonList = Collections.singletonList((T)obj);
        Intrinsics.checkNotNullExpressionValue((Object)singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }

    /**
     * Turns an element count into a hash capacity that stays under the 0.75 load factor. For
     * example, 6 gives 6 / 0.75 + 1 = 9. Counts under 3 just add 1, counts from 2^30 up give
     * Integer.MAX_VALUE, and negatives come back unchanged.
     */
    public static final int expandCapacity(final int n) {
        if (n >= 0) {
            if (n < 3) {
                return n + 1;
            }
            if (n < 1073741824) {
                //0,75f也就是0.75
                return (int) ((float) n / 0.75f + 1.0f);
            }
            return Integer.MAX_VALUE;
        }
        else {
            return n;
        }
    }

    public static final Float parseFloatOrNull(final String input) {
        Intrinsics.checkNotNullParameter((Object)input, "$this$toFloatOrNull");
        try {
            // Kotlin's toFloatOrNull screens the input first, so most invalid strings return null
            // without an exception being thrown.
            if (StringsKt.toFloatOrNull(input) != null) {
                final float float1 = Float.parseFloat(input);
                return float1;
            }
        }
        catch (NumberFormatException ex) {}
        return null;
    }

    public static final <T> T cursorToEntity(final TableEntity<T> table, final Cursor cursor) throws Throwable {
        // Cursor columns with no matching ColumnEntity are skipped, so extra query columns are
        // harmless and unmatched entity fields keep their values from createEntity.
        final T entity = table.createEntity();
        final HashMap columnMap = table.getColumnMap();
        final int columnCount = cursor.getColumnCount();
        for (int i = 0; i < columnCount; ++i) {
            final ColumnEntity column = (ColumnEntity)columnMap.get(cursor.getColumnName(i));
            if (column != null) {
                column.setValueFromCursor(entity, cursor, i);
            }
        }
        return entity;
    }
}
