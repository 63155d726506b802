// Stand-in for xUtils 2's DbUtils: a small ORM over android.database.sqlite. Entities name their
// table with @Table, their auto-increment row id with @Id and their other columns with @Column;
// a table is created when an entity is first saved. Reads of a table that does not exist yet
// return null. Values always go to SQLite as bound parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

	private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

	private final SQLiteDatabase db;

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	/** Opens (creating if needed) the database of that name; one DbUtils per database file. */
	public static synchronized DbUtils create(Context context, String dbName) {
		String path = context.getDatabasePath(dbName).getAbsolutePath();
		DbUtils dbUtils = INSTANCES.get(path);
		if (dbUtils == null || !dbUtils.db.isOpen()) {
			dbUtils = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
			INSTANCES.put(path, dbUtils);
		}
		return dbUtils;
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return query(entityType, null, null, null);
	}

	@SuppressWarnings("unchecked")
	public <T> T findFirst(Selector selector) throws DbException {
		WhereBuilder where = selector.getWhereBuilder();
		List<?> rows = query(selector.getEntityType(), where == null ? null : where.toSql(),
				where == null ? null : where.getArgs(), "1");
		return rows == null || rows.isEmpty() ? null : (T) rows.get(0);
	}

	/**
	 * A null list ends in DbException here, where xUtils 2 returns at once; each saved entity also
	 * gets its new row id set on it, which xUtils 2 does in saveBindingIdAll but not in saveAll.
	 */
	public void saveAll(List<?> entities) throws DbException {
		db.beginTransaction();
		try {
			for (Object entity : entities) {
				EntityTable table = new EntityTable(entity.getClass());
				createTableIfNotExist(table);
				insert(table, entity);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			throw new DbException(e);
		} finally {
			db.endTransaction();
		}
	}

	/** Inserts the entity when its id is 0 (and sets the new id on it), else replaces its row. */
	public void saveOrUpdate(Object entity) throws DbException {
		try {
			EntityTable table = new EntityTable(entity.getClass());
			createTableIfNotExist(table);
			Object id = table.idField.get(entity);
			if (id == null || ((Number) id).longValue() == 0) {
				insert(table, entity);
			} else {
				ContentValues values = table.values(entity);
				put(values, table.idColumn, id);
				db.replaceOrThrow(quote(table.name), null, values);
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	/**
	 * When the table exists, a null whereBuilder ends in DbException here, while xUtils 2 deletes
	 * every row of the table.
	 */
	public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
		try {
			EntityTable table = new EntityTable(entityType);
			if (tableExists(table)) {
				db.delete(quote(table.name), whereBuilder.toSql(), whereBuilder.getArgs());
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void dropTable(Class<?> entityType) throws DbException {
		try {
			db.execSQL("DROP TABLE IF EXISTS " + quote(new EntityTable(entityType).name));
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	private <T> List<T> query(Class<T> entityType, String where, String[] args, String limit)
			throws DbException {
		try {
			EntityTable table = new EntityTable(entityType);
			if (!tableExists(table)) {
				return null;
			}
			List<T> result = new ArrayList<T>();
			Cursor cursor = db.query(quote(table.name), null, where, args, null, null, null, limit);
			try {
				Constructor<T> constructor = entityType.getDeclaredConstructor();
				constructor.setAccessible(true);
				while (cursor.moveToNext()) {
					T entity = constructor.newInstance();
					table.idField.set(entity, read(cursor, table.idColumn, table.idField.getType()));
					for (Map.Entry<String, Field> column : table.columns.entrySet()) {
						Object value = read(cursor, column.getKey(), column.getValue().getType());
						if (value != null || !column.getValue().getType().isPrimitive()) {
							column.getValue().set(entity, value);
						}
					}
					result.add(entity);
				}
			} finally {
				cursor.close();
			}
			return result;
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	private void insert(EntityTable table, Object entity) throws IllegalAccessException {
		long rowId = db.insertOrThrow(quote(table.name), null, table.values(entity));
		Class<?> idType = table.idField.getType();
		if (idType == int.class || idType == Integer.class) {
			table.idField.set(entity, (int) rowId);
		} else {
			table.idField.set(entity, rowId);
		}
	}

	private boolean tableExists(EntityTable table) {
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
				new String[] { table.name });
		try {
			return cursor.moveToFirst() && cursor.getInt(0) > 0;
		} finally {
			cursor.close();
		}
	}

	private void createTableIfNotExist(EntityTable table) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name))
				.append(" (").append(quote(table.idColumn)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Map.Entry<String, Field> column : table.columns.entrySet()) {
			sql.append(", ").append(quote(column.getKey())).append(' ')
					.append(sqlType(column.getValue().getType()));
		}
		db.execSQL(sql.append(')').toString());
	}

	private static String quote(String name) {
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	private static String sqlType(Class<?> type) {
		if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
			return "REAL";
		}
		if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
			return "INTEGER";
		}
		return "TEXT";
	}

	private static void put(ContentValues values, String column, Object value) {
		if (value == null) {
			values.putNull(column);
		} else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
			values.put(column, ((Number) value).intValue());
		} else if (value instanceof Long) {
			values.put(column, (Long) value);
		} else if (value instanceof Double || value instanceof Float) {
			values.put(column, ((Number) value).doubleValue());
		} else if (value instanceof Boolean) {
			values.put(column, (Boolean) value ? 1 : 0);
		} else {
			values.put(column, value.toString());
		}
	}

	private static Object read(Cursor cursor, String column, Class<?> type) {
		int index = cursor.getColumnIndex(column);
		if (index < 0 || cursor.isNull(index)) {
			return null;
		}
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		} else if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		} else if (type == double.class || type == Double.class) {
			return cursor.getDouble(index);
		} else if (type == float.class || type == Float.class) {
			return cursor.getFloat(index);
		} else if (type == short.class || type == Short.class) {
			return cursor.getShort(index);
		} else if (type == boolean.class || type == Boolean.class) {
			return cursor.getInt(index) != 0;
		}
		return cursor.getString(index);
	}

	/** The table, id and columns an entity class declares through its annotations. */
	private static final class EntityTable {
		final String name;
		Field idField;
		String idColumn;
		final Map<String, Field> columns = new LinkedHashMap<String, Field>();

		EntityTable(Class<?> type) {
			Table table = type.getAnnotation(Table.class);
			name = table != null ? table.name() : type.getName().replace('.', '_');
			for (Field field : type.getDeclaredFields()) {
				Id id = field.getAnnotation(Id.class);
				Column column = field.getAnnotation(Column.class);
				if (id != null) {
					field.setAccessible(true);
					idField = field;
					idColumn = id.column().length() > 0 ? id.column() : field.getName();
				} else if (column != null) {
					field.setAccessible(true);
					columns.put(column.column(), field);
				}
			}
		}

		ContentValues values(Object entity) throws IllegalAccessException {
			ContentValues values = new ContentValues();
			for (Map.Entry<String, Field> column : columns.entrySet()) {
				put(values, column.getKey(), column.getValue().get(entity));
			}
			return values;
		}
	}
}
