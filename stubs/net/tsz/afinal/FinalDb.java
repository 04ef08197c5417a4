// Stand-in for afinal's FinalDb (net.tsz.afinal.FinalDb), written from this app's calls: create(Context), save, findAll, delete, in SQLite.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps entity objects in SQLite, a table per class named after it. Each String, int or long field
 * is a column; other fields, and static or transient ones, are not stored. An entity needs a
 * no-argument constructor and an int or long field "id", the key, which save() fills in.
 */
public class FinalDb {
    private static final String DB_NAME = "afinal.db";
    private final SQLiteDatabase db;

    private FinalDb(Context context) {
        db = context.getApplicationContext().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    }

    public static FinalDb create(Context context) {
        return new FinalDb(context);
    }

    /** Inserts the entity as a new row and sets its id to the row's key. */
    public void save(Object entity) {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field f : columns(entity.getClass())) {
                if (f.getName().equals("id")) {
                    idField = f;
                    continue;
                }
                Object v = f.get(entity);
                values.put(f.getName(), v == null ? null : v.toString());
            }
            long id = db.insertOrThrow(table(entity.getClass()), null, values);
            if (idField != null) {
                idField.set(entity, idField.getType() == long.class ? (Object) id : (Object) (int) id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every stored entity of clazz, in the order saved. */
    public <T> List<T> findAll(Class<T> clazz) {
        List<T> list = new ArrayList<>();
        try (Cursor c = db.query(table(clazz), null, null, null, null, null, "id")) {
            Constructor<T> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T entity = ctor.newInstance();
                for (Field f : columns(clazz)) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    if (!c.isNull(i)) {
                        f.set(entity, read(c, i, f.getType()));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** Deletes the entity's row, found by its id. */
    public void delete(Object entity) {
        try {
            Field id = entity.getClass().getDeclaredField("id");
            id.setAccessible(true);
            db.delete(table(entity.getClass()), "id=?", new String[]{String.valueOf(id.get(entity))});
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Table name of clazz, creating the table on first use. */
    private String table(Class<?> clazz) {
        String name = clazz.getName().replace('.', '_').replace('$', '_');
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(clazz)) {
            if (!f.getName().equals("id")) {
                sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
            }
        }
        db.execSQL(sql.append(")").toString());
        return name;
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Field f : clazz.getDeclaredFields()) {
            Class<?> t = f.getType();
            boolean plain = t == String.class || t == int.class || t == long.class;
            if (plain && (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class) {
            return c.getInt(i);
        } else if (t == long.class) {
            return c.getLong(i);
        }
        return c.getString(i);
    }
}
