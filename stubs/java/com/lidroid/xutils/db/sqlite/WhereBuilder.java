// Stand-in for xUtils 2's WhereBuilder: one "column op value" condition; the value is bound as a
// ? parameter.
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {

	private final String columnName;
	private final String op;
	private final Object value;

	private WhereBuilder(String columnName, String op, Object value) {
		this.columnName = columnName;
		this.op = op;
		this.value = value;
	}

	public static WhereBuilder b(String columnName, String op, Object value) {
		return new WhereBuilder(columnName, op, value);
	}

	/** The condition as SQL, with a ? for the value. */
	public String toSql() {
		return "\"" + columnName + "\" " + op + " ?";
	}

	/** The value to bind to the ? of toSql(). */
	public String[] getArgs() {
		return new String[] { value == null ? null : String.valueOf(value) };
	}
}
