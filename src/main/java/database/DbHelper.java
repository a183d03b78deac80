/*
 * Wraps OrmLite data access for one entity type T. Each public method opens a new SQLiteHelperOrm
 * for the given class, which creates that class's table if it is missing. It then gets a Dao keyed
 * by Long, runs a single query or write, and closes the helper in finally. A SQLException is
 * logged through LogUtil rather than thrown, and the method returns a fallback instead: -1, false,
 * null or an empty list.
 */
package database;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.os.Build;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.LogUtil;

/**
 * 类描述：数据库操作辅助类
 *
 */
public class DbHelper<T>{
	/**
	 * Returns the row count reported by dao.create, normally 1, or -1 on SQLException; t must be
	 * non-null because t.getClass() is called on it.
	 */
	public int create(Class<T> clazz,T t){
		SQLiteHelperOrm helperOrm = new SQLiteHelperOrm(clazz);
		try {
			// The Dao is looked up by the runtime class of t, while the table was made for clazz;
			// these differ when t is a subclass instance.
			Dao<T, Long> dao = (Dao<T, Long>) helperOrm.getDao(t.getClass());
			return dao.create(t);
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		}finally{
			// The finally block closes the helper on every path, including the return inside try;
			// that return value is computed before close runs.
			if(helperOrm != null)
				helperOrm.close();
		}
		return -1;
	}
	/**
	 * 查询一个表中的一个或多个字段是否存在
	 * @param whereeq
	 * @return
	 */
	public boolean exists(Class<T> clazz,T t,Map<String, Object> whereeq){
		SQLiteHelperOrm helperOrm = new SQLiteHelperOrm(clazz);
		try {
			Dao<T, Long> dao = (Dao<T, Long>) helperOrm.getDao(t.getClass());
			// queryForFieldValues matches rows where every map entry's column equals its value,
			// and loads all matches only to test the count.
			List<T> result = dao.queryForFieldValues(whereeq);
			if(result.size()>0){
				return true;
			}
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		}finally{
			if(helperOrm != null)
				helperOrm.close();
		}
		// false covers both "no matching row" and "query failed".
		return false;
	}
	/**
	 * 保存，如果数据已经存在，则更新数据，反之则创建数据。
	 * @param t
	 * @param whereeq
	 * @return 创建或更新的行数，出错时为-1
	 */
	public int createOrUpdate(Class<T> clazz,T t,Map<String, Object> whereeq){
		SQLiteHelperOrm helperOrm = new SQLiteHelperOrm(clazz);
		try {
			Dao<T, Long> dao = (Dao<T, Long>) helperOrm.getDao(t.getClass());
			// whereeq only decides between create and update; dao.update(t) then writes the row
			// whose id equals t's id field.
			List<T> result = dao.queryForFieldValues(whereeq);
			if(result.size()<1){
				return dao.create(t);
			}else{
				return dao.update(t);
			}
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		}finally {
			if(helperOrm != null)
				helperOrm.close();
		}
		return -1;
	}
	/**
	 * 创建一个新记录如果他不存在。
	 * @param clazz
	 * @param t
	 * @param whereeq
	 * @return
	 */
	public int createIfNotExists(Class<T> clazz,T t,Map<String, Object> whereeq)
	{
		SQLiteHelperOrm helperOrm = new SQLiteHelperOrm(clazz);
		try {
			Dao<T, Long> dao = (Dao<T, Long>) helperOrm.getDao(t.getClass());
			List<T> result = dao.queryForFieldValues(whereeq);
			// When a matching row already exists nothing is written and the method falls through
			// to -1, the same value returned on error.
			if(result.size()<1){
				return dao.create(t);
			}
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		}finally {
			if(helperOrm != null)
				helperOrm.close();
		}
		return -1;
	}
	/**
	 * 根据单个条件查询多个字段
	 * @param clazz
	 * @param columnName
	 * @param value
	 * @return
	 */
	public List<T> queryForEqs(Class<T> clazz,String columnName,Object value){
		SQLiteHelperOrm helperOrm = new SQLiteHelperOrm(clazz);
		try {
			Dao<T, Long> dao = (Dao<T, Long>) helperOrm.getDao(clazz);
			// Single-column equality match, for example columnName "name" with value "a" returns
			// every row whose name is "a".
			return dao.queryForEq(columnName, value);
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		}finally{
			if(helperOrm != null)
				helperOrm.close();
		}
		// An error yields an empty list, so callers cannot tell a failure from no matches.
		return new ArrayList<>();
	}
	
	@SuppressWarnings("unchecked")
	public T queryForId(Class<T> clazz,Long id){
		SQLiteHelperOrm helperOrm = new SQLiteHelperOrm(clazz);
		try {
			Dao<T, Long> dao = (Dao<T, Long>) helperOrm.getDao(clazz);
			// Returns null when no row has this id, and also on error.
			return dao.queryForId(id);
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		}finally{
			if(helperOrm != null)
				helperOrm.close();
		}
		return null;
	}
	@SuppressWarnings("unchecked")
	public int remove(Class<T> clazz,T data) {
		SQLiteHelperOrm helperOrm = new SQLiteHelperOrm(clazz);
		try {
			Dao<T, Long> dao = (Dao<T, Long>) helperOrm.getDao(data.getClass());
			// Deletes by the id field of data and returns the number of rows removed.
			return dao.delete(data);
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		}finally{
			if(helperOrm != null)
				helperOrm.close();
		}
		return -1;
	}
	/**
	 * 根据多个条件删除所有符合条件的数据
	 * @param clazz
	 * @param whereeq
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public int removeForAll(Class<T> clazz,Map<String, Object> whereeq){
		SQLiteHelperOrm helperOrm = new SQLiteHelperOrm(clazz);
		try {
			Dao<T,Long> userDao = (Dao<T, Long>) helperOrm.getDao(clazz);
			DeleteBuilder<T, Long> deleteBuilder = userDao.deleteBuilder();
			// where() starts a new clause list on every call, so one is kept for all the entries.
			Where<T, Long> where = deleteBuilder.where();
			 // For example {a=1, b=2} adds eq(a,1) and eq(b,2), then and(2) joins them into a = 1
			 // AND b = 2; a single entry needs no join.
			 for (Map.Entry<String, Object> entry : whereeq.entrySet()) {
				 where.eq(entry.getKey(), entry.getValue());
		     }
			 // 多个条件需要用AND连接
			 if (whereeq.size() > 1) {
				 where.and(whereeq.size());
			 }
		    // Returns the number of rows deleted.
		    return deleteBuilder.delete();
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		}finally{
			if(helperOrm != null)
				helperOrm.close();
		}
		return -1;
	}
	/**
	 * 某些较旧设备中可能运行API <11 当前API
	 * @param clazz
	 * @param values
	 * @param columnName
	 * @param value
	 * @return
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressWarnings("unchecked")
	public int update(Class<T> clazz,ContentValues values,String columnName,Object value){
		SQLiteHelperOrm helperOrm = new SQLiteHelperOrm(clazz);
		try {
			Dao<T,Long> dao =(Dao<T,Long>) helperOrm.getDao(clazz);
		    // Every row whose columnName equals value gets each key of values set as a column
		    // update; the result is the count of rows changed.
		    UpdateBuilder<T,Long> updateBuilder = dao.updateBuilder();  
		    updateBuilder.where().eq(columnName,value);  
		    // ContentValues.keySet() exists only from API 11 (HONEYCOMB), which is why the method is
		    // marked with @TargetApi.
		    for (String key : values.keySet()) {
		    	updateBuilder.updateColumnValue(key, values.get(key));  
			}
		    return updateBuilder.update();
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		}finally{
			if(helperOrm != null)
				helperOrm.close();
		}
		return -1;
	}
	/**
	 * 更新一条数据
	 * @param clazz
	 * @param t
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public int update(Class<T> clazz,T t){
		SQLiteHelperOrm helperOrm = new SQLiteHelperOrm(clazz);
		try {
			Dao<T,Long> dao =(Dao<T,Long>) helperOrm.getDao(t.getClass());
			// Matches the row by t's id field and overwrites its other columns with t's values.
			return dao.update(t);
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		}finally{
			if(helperOrm != null)
				helperOrm.close();
		}
		return -1;
	}
	/**
	 * 查询所有记录
	 * @param clazz
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<T> queryForAll(Class<T> clazz){
		SQLiteHelperOrm helperOrm = new SQLiteHelperOrm(clazz);
		try {
			Dao<T, Long> dao = (Dao<T, Long>) helperOrm.getDao(clazz);
			// Loads every row of the table into memory at once.
			return dao.queryForAll();
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		}finally{
			if(helperOrm != null)
				helperOrm.close();
		}
		return new ArrayList<>();
	}
}
