/*
 * Reflection helpers that turn objects into parameter maps, read and set fields by name, convert
 * between camelCase and underscore names, and null out an object's fields. Field arrays are cached
 * per class name in one static HashMap with no synchronization, so the first lookup for a class
 * fixes which field set later callers get. Checked exceptions from the field getter and setter are
 * rethrown unchecked.
 */
package com.app.cornerstore.util;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 反射工具类
 *
 */
public abstract class ReflectionUtil {
	/**
	 * Shared by both getFieldCache overloads, which key entries by fully qualified class name.
	 */
	private static final Map<String, Field[]> fieldCache = new HashMap<String, Field[]>();

	/**
	 * Caches the class's declared fields under its name. These include private and static fields
	 * but no inherited ones.
	 */
	public static Field[] getFieldCache(Object obj) {
		Field fields[] = null;
		Class clz = obj.getClass();
		String key = clz.getName();
		if (fieldCache.containsKey(key)) {
			fields = fieldCache.get(key);
		} else {
			fields = clz.getDeclaredFields();
			fieldCache.put(key, fields);
		}
		return fields;
	}

	/**
	 * When the class is already cached, isdeclared is ignored. Whichever overload ran first
	 * decides whether the array holds declared fields or public fields including inherited ones.
	 */
	public static Field[] getFieldCache(Object obj, boolean isdeclared) {
		Field fields[] = null;
		Class clz = obj.getClass();
		String key = clz.getName();
		if (fieldCache.containsKey(key)) {
			fields = fieldCache.get(key);
		} else {
			// 只有在本类中定义 的成员变量，而不包含父类的
			if (isdeclared) {
				fields = clz.getDeclaredFields();
			} else {
				// 公共成员变量，包括父类的。
				fields = clz.getFields();
			}
			fieldCache.put(key, fields);
		}
		return fields;
	}

	public static Object getFieldValue(Object object, String fieldName) {
		Object value = null;
		try {
			// Finds only fields declared on the object's own class. A missing or inherited name
			// throws NoSuchFieldException, which is rethrown unchecked.
			Field field = object.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			value = field.get(object);
			field.setAccessible(false);
		} catch (Exception e) {
			throw rethrow(e);
		}
		return value;
	}

	/**
	 * 判断是否为默认值：
	 * null、"null"字符串及空字符串视作默认值；
	 * Integer类型的值为0时也视作默认值.
	 * 
	 * @param target
	 * @return true 默认值 false 非默认值
	 */
	public static boolean isDefaultValue(Object target) {
		boolean isDefault = true;
		// target+"" turns null into "null", so null, "" and "null" all count as default.
		if (!(TextUtils.isEmpty(target + "") | "null".equals(target + ""))) {
			try {
				if ((target.getClass() == int.class)
						|| target.getClass() == Integer.class
						|| StringUtil.isBlank(target.toString())) {
					// The value is parsed as an int and counts as default only when it is zero: 0
					// is default, 5 is not. A parse failure makes the value non-default.
					isDefault = Integer.valueOf(Integer.parseInt(target.toString() + "")) == 0 ? true
							: false;
				} else {
					isDefault = false;
				}
			} catch (Exception e) {
				isDefault = false; 
			} 
		} else {
			isDefault = true;
		}
		return isDefault;
	}

	public static boolean isFinalField(Field f) {
		boolean isFinal = Modifier.isFinal(f.getModifiers());
		return isFinal;
	}

	/**
	 * 将java中的驼峰命名转换为数据库中大写下划线形式的列名--java2 oracle
	 */
	public static String javaField2OracleColumn(String str) {
		String result = null;
		if (str != null) {
			char[] charArray = str.toCharArray();
			result = "";
			// Each uppercase letter gets an underscore before it, and every character is
			// upper-cased. "shopName" becomes "SHOP_NAME", and a leading capital gives a leading
			// underscore, so "Name" becomes "_NAME".
			for (int i = 0; i < charArray.length; i++) {
				if (Character.isUpperCase(charArray[i])) {
					result += "_";
				}
				result += (charArray[i] + "").toUpperCase();
			}
		}
		return result;
	}

	public static String oracleColumn2JavaField(String str) {
		String result = null;
		if (str != null) {
			// "SHOP_NAME" splits into SHOP and NAME and becomes "shopName". An empty segment from
			// two underscores in a row makes substring(0, 1) throw
			// StringIndexOutOfBoundsException.
			String[] split = str.split("_");
			result = split[0].toLowerCase();
			for (int i = 1; i < split.length; i++) {
				result += split[i].substring(0, 1).toUpperCase()
						+ split[i].substring(1).toLowerCase();
			}
		}
		return result;
	}

	/**
	 * 将对象字段信息封装成Map形式，默认值字段不放入
	 * 
	 * @param obj
	 * @return Map
	 */
	public static Map<String, String> pojoToMap(Object obj) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			if (obj != null) {
				Field[] fs = ReflectionUtil.getFieldCache(obj);
				for (int i = 0; i < fs.length; i++) {
					Field f = fs[i];
					if (f != null) {
						f.setAccessible(true);
						// A null field becomes "null" and is then left out as a default value.
						String fieldValue = f.get(obj) + "";
						f.setAccessible(false);
						if (!ReflectionUtil.isDefaultValue(fieldValue)) {
							map.put(f.getName(), fieldValue);
						}
					}
				}
			}
		} catch (Exception e) {
			// A reflection error ends the loop, and the entries gathered so far are returned.
			e.printStackTrace();
		}
		return map;
	}
	
	/**
	 * 封装成HttpSend所接受的参数Map<br/>
	 * 通过size控制数量大小(默认为5)，page控制第几页(默认为1)
	 */
	public static Map<String, String> pojoToMapFormHttpSend(Object obj,
			Integer page, Integer pagesize) {
		Map<String, String> params = pojoToMap(obj);
		// page defaults to 1 and size to 5. These keys overwrite any page or size field taken from
		// obj.
		page = page == null ? new Integer(1) : page;
		pagesize = pagesize == null ? new Integer(5) : pagesize;
		params.put("page", page + "");
		params.put("size", pagesize + "");
		return params;
	}

	/**
	 * 回收资源
	 * 
	 * @param obj
	 */
	public static void retrieveResource(Object obj) {
		try {
			// Passing true caches declared fields. If getFieldCache(Object) already ran for this
			// class, the same declared array is reused either way.
			for (Field f : getFieldCache(obj, true)) {
				// Skips a field when its modifier text contains "static". Every other field,
				// including final ones, is set to null. A failure on one field is ignored and the
				// loop goes on, so primitive fields, which cannot take null, keep their values.
				if (Modifier.toString(f.getModifiers()).indexOf("static") == -1) {
					try {
						f.setAccessible(true);
						f.set(obj, null);
						// The field is read after it was cleared, so this log normally shows null.
						Log.i("ReflectionUtil", f.getName() + "被回收...." + f.get(obj));
						f.setAccessible(false);
					} catch (Exception e) {
					}
				}
			}
			System.gc();
		} catch (Exception e) {
			throw e;
		}
	}

	public static void setFieldValue(Object object, String fieldName, Object value) {
		try {
			Field field = object.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			// int and Integer fields get 0 for a null value, and otherwise the value's text parsed
			// as an int ("12" gives 12). String fields get value.toString(). Fields of any other
			// type are left unchanged.
			if(field.getType()==Integer.class || field.getType()==int.class){
				field.set(object, value==null?0:Integer.parseInt((value)+""));
			}else if(field.getType()==String.class){
				field.set(object, value.toString());
			}
			field.setAccessible(false);
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	// 不声明受检异常而将其原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked exception leave methods that declare no throws clause.
		// Callers write throw rethrow(e) so that the statement ends the method.
		throw (T) thrown;
	}
}
