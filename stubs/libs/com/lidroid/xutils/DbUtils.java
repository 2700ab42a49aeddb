// Stand-in for xUtils 2 (not served): DbUtils keeps one SQLite table per entity class, one column per simple field.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {
    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> COLUMNS = new HashMap<>();

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context) {
        return create(context, "xUtils.db");
    }

    public static DbUtils create(Context context, String dbName) {
        // Each call opens a new instance with its own record of created tables; xUtils 2 keeps one
        // DbUtils per database name and hands back that same instance.
        return new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    public <T> T findFirst(Class<T> entityType) throws DbException {
        return findFirst(Selector.from(entityType));
    }

    public <T> List<T> findAll(Selector selector) throws DbException {
        return query(selector, false);
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = query(selector, true);
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized void save(Object entity) throws DbException {
        insert(entity, false);
    }

    public synchronized void saveOrUpdate(Object entity) throws DbException {
        insert(entity, true);
    }

    public synchronized void update(Object entity) throws DbException {
        try {
            Field id = idField(entity.getClass());
            ContentValues values = values(entity, id);
            // An id of null becomes the text "null" here and matches no row, so nothing changes;
            // xUtils 2 throws a DbException for an entity whose id value is null, both on update
            // and on delete.
            db.update(table(entity.getClass()), values, '"' + id.getName() + "\"=?", new String[]{String.valueOf(id.get(entity))});
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public synchronized void delete(Object entity) throws DbException {
        try {
            Field id = idField(entity.getClass());
            db.delete(table(entity.getClass()), '"' + id.getName() + "\"=?", new String[]{String.valueOf(id.get(entity))});
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        try {
            db.delete(table(entityType), null, null);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        each(entities, 0);
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        each(entities, 1);
    }

    public void deleteAll(List<?> entities) throws DbException {
        each(entities, 2);
    }

    public synchronized void dropDb() throws DbException {
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT IN ('android_metadata','sqlite_sequence')", null)) {
            List<String> names = new ArrayList<>();
            while (c.moveToNext()) names.add(c.getString(0));
            for (String name : names) db.execSQL("DROP TABLE IF EXISTS \"" + name + '"');
            tables.clear();
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    // One transaction for the whole list: 0 save, 1 saveOrUpdate, 2 delete.
    private synchronized void each(List<?> entities, int op) throws DbException {
        if (entities == null) return;
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                if (op == 2) delete(entity);
                else insert(entity, op == 1);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // A numeric id is the row id: save always lets SQLite assign it (and writes it back),
    // saveOrUpdate keeps a non-zero id and replaces the row that has it.
    private void insert(Object entity, boolean replace) throws DbException {
        try {
            Class<?> type = entity.getClass();
            String table = table(type);
            Field id = idOrNull(type);
            boolean auto = id != null && isNumber(id.getType());
            boolean keepId = !auto || replace && id.get(entity) != null && ((Number) id.get(entity)).longValue() != 0;
            ContentValues values = values(entity, keepId ? null : id);
            long row = replace ? db.replaceOrThrow(table, null, values) : db.insertOrThrow(table, null, values);
            if (auto && !keepId) {
                Class<?> t = id.getType();
                id.set(entity, t == int.class || t == Integer.class ? (Object) (int) row : t == short.class || t == Short.class ? (Object) (short) row : (Object) row);
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private synchronized <T> List<T> query(Selector selector, boolean first) throws DbException {
        @SuppressWarnings("unchecked") Class<T> type = (Class<T>) selector.getEntityType();
        List<T> result = new ArrayList<>();
        try (Cursor c = db.rawQuery(selector.toSql(table(type)), selector.getArgs())) {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext() && !(first && result.size() == 1)) {
                T entity = ctor.newInstance();
                for (Field f : columns(type)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) f.set(entity, read(c, i, f.getType()));
                }
                result.add(entity);
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        // xUtils 2 stores booleans as the integers 1 and 0, not as this text.
        if (t == boolean.class || t == Boolean.class) return "true".equals(c.getString(i));
        if (t == byte[].class) return c.getBlob(i);
        return c.getString(i);
    }

    // Booleans are stored as the text "true"/"false", as the app's where("isDefault", "==", "true") compares them.
    private static ContentValues values(Object entity, Field skip) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : columns(entity.getClass())) {
            if (skip != null && f.getName().equals(skip.getName())) continue;
            Object v = f.get(entity);
            String k = f.getName();
            if (v == null) values.putNull(k);
            else if (v instanceof byte[]) values.put(k, (byte[]) v);
            else if (v instanceof Float || v instanceof Double) values.put(k, ((Number) v).doubleValue());
            else if (v instanceof Number) values.put(k, ((Number) v).longValue());
            else values.put(k, v.toString());
        }
        return values;
    }

    private String table(Class<?> type) throws DbException {
        String name = type.getName().replace('.', '_');
        if (!tables.contains(type)) {
            Field id = idOrNull(type);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
            for (Field f : columns(type)) {
                // Columns are always named after their fields; xUtils 2 takes the name from a
                // @Column annotation when a field has one.
                sql.append('"').append(f.getName()).append("\" ").append(sqlType(f.getType()));
                if (id != null && f.getName().equals(id.getName())) sql.append(" PRIMARY KEY");
                sql.append(',');
            }
            sql.setCharAt(sql.length() - 1, ')');
            try {
                db.execSQL(sql.toString());
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
            tables.add(type);
        }
        return name;
    }

    private static Field idField(Class<?> type) throws DbException {
        Field id = idOrNull(type);
        if (id == null) throw new DbException("no id field in " + type.getName());
        return id;
    }

    private static Field idOrNull(Class<?> type) {
        for (Field f : columns(type)) {
            // Only the field names id and _id are found here; xUtils 2 also takes a field marked
            // with its @Id annotation.
            if (f.getName().equals("id") || f.getName().equals("_id")) return f;
        }
        return null;
    }

    private static boolean isNumber(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class || t == Short.class;
    }

    private static String sqlType(Class<?> t) {
        if (isNumber(t)) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == String.class || t == boolean.class || t == Boolean.class) return "TEXT";
        if (t == byte[].class) return "BLOB";
        // Any other type gives no column, so Date, char and byte fields are silently left out;
        // xUtils 2 has converters that store these.
        return null;
    }

    // Non-static, non-transient fields of simple types, the class's own first, then its superclasses'.
    private static synchronized List<Field> columns(Class<?> type) {
        List<Field> list = COLUMNS.get(type);
        if (list == null) {
            list = new ArrayList<>();
            Set<String> names = new HashSet<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null || !names.add(f.getName())) continue;
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            COLUMNS.put(type, list);
        }
        return list;
    }
}
