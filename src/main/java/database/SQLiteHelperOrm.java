package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.SupportData;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import util.LogUtil;

/**
 * 类描述：OrmLite数据库辅助类
 */
public class SQLiteHelperOrm extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME ="app.db";
	private Class mClass;
	public SQLiteHelperOrm(Context context)  
	{  
	    super(context, DATABASE_NAME, null, 1);  
	}
	/**
	 * The table class is stored for onCreate and onUpgrade. The Context constructor leaves it
	 * null. onCreate runs only for the class that first made app.db, so the table of any other
	 * class is made here.
	 */
	public SQLiteHelperOrm(Class clazz) {
		super(SupportData.getInstance().getContext(), DATABASE_NAME, null, 1);
		this.mClass = clazz;
		try {
			TableUtils.createTableIfNotExists(getConnectionSource(), clazz);
		} catch (SQLException e) {
			LogUtil.e( e.getMessage());
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			// SQLiteOpenHelper calls this only when app.db does not yet exist.
			TableUtils.createTable(connectionSource,mClass);
		} catch (SQLException e) {
			LogUtil.e( e.getMessage());
		}
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// 在把表进行更新的时候，一定要把数据库中的数据先删除,尽量不要更新表
		try {
			// Dropping with ignoreErrors set discards every row of this table before it is
			// recreated.
			TableUtils.dropTable(connectionSource, mClass, true);
			onCreate(db, connectionSource);
		} catch (SQLException e) {
			LogUtil.e( e.getMessage());
		}
	}  
	

}
