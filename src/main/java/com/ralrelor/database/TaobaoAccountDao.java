/*
 * Reads and writes account rows in t_taobao_account, each tied to a user through d_user_id.
 * getAccounts lists a user's rows, getFirstAccount returns the row flagged with d_is_first_account
 * = 1, saveAccounts appends a batch inside one transaction, and deleteAccount and clearAccounts
 * remove one or all rows. Each method opens the shared database and closes it before returning,
 * and the flag is written as 1 or 0 and read back as true only for 1.
 */
package com.ralrelor.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrelor.model.TaobaoAccountModel;
import com.ralrelor.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TaobaoAccountDao {
	DatabaseHelper dbHelper;
	private Context context;
	
	public TaobaoAccountDao(Context context) {
		dbHelper = DatabaseHelper.getInstance(context);
		this.context = context;
	}
	
	public List<TaobaoAccountModel> getAccounts(String userId){
		List<TaobaoAccountModel> accounts = new ArrayList<TaobaoAccountModel>();
		if(dbHelper == null){
			dbHelper = DatabaseHelper.getInstance(context);
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Concatenating with an empty string means the query never receives a null bind argument;
		// a null userId is searched as the text "null".
		Cursor cursor = db.rawQuery("select * from t_taobao_account where d_user_id=? ", new String[]{""+userId});
		// The cursor starts before the first row, so the loop visits every match and returns an
		// empty list when none match.
		while(cursor.moveToNext()){
			// Columns are read by name, and the argument order must follow the model constructor,
			// which differs from the table's: d_account_id comes before d_summary here.
			TaobaoAccountModel account = new TaobaoAccountModel(
					cursor.getString(cursor.getColumnIndex("d_platform")),
					cursor.getString(cursor.getColumnIndex("d_update_time")),
					cursor.getString(cursor.getColumnIndex("d_name")),
					cursor.getInt(cursor.getColumnIndex("d_update_timestamp")),
					cursor.getString(cursor.getColumnIndex("d_rate_level_label")),
					cursor.getString(cursor.getColumnIndex("d_verification")),
					cursor.getInt(cursor.getColumnIndex("d_rate_level")),
					cursor.getInt(cursor.getColumnIndex("d_account_id")),
					cursor.getString(cursor.getColumnIndex("d_summary")),
					cursor.getInt(cursor.getColumnIndex("d_is_first_account")) == 1,
					cursor.getString(cursor.getColumnIndex("d_user_id")));
			accounts.add(account);
		}
		cursor.close();
		db.close();
		return accounts;
	}
	
	public boolean clearAccounts(){
		if(dbHelper == null){
			dbHelper = DatabaseHelper.getInstance(context);
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// A null where clause removes the accounts of every user, not just one, and the method
		// returns true regardless.
		db.delete("t_taobao_account", null, null);
		db.close();
		return true;
	}
	
	public boolean deleteAccount(TaobaoAccountModel account){
		boolean result = false;
		if(dbHelper == null){
			dbHelper = DatabaseHelper.getInstance(context);
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Matches d_account_id against the model's getId value as text; every row with that id is
		// removed, including copies left by saving the same account more than once.
		int deletedRows = db.delete("t_taobao_account", "d_account_id = ?",
				new String[]{account.getId() + ""});
		
		if(deletedRows > 0){
			result = true;
		}
		db.close();
		
		return result;
	}
	
	public boolean saveAccounts(List<TaobaoAccountModel> accounts){
		if(dbHelper == null){
			dbHelper = DatabaseHelper.getInstance(context);
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		boolean result = false;
		// If any execSQL throws, setTransactionSuccessful is skipped, endTransaction rolls back
		// the whole batch and false is returned. An empty list commits nothing and returns true.
		db.beginTransaction();
		try {
			// Rows are only appended, never replaced, so saving the same accounts twice stores
			// them twice unless clearAccounts or deleteAccount runs first.
			for(TaobaoAccountModel account : accounts){
				String sql = "INSERT INTO t_taobao_account (d_platform,d_update_time,d_name"
						+ ",d_update_timestamp,d_rate_level_label,d_verification,d_rate_level,d_summary"
						+ ",d_is_first_account,d_account_id,d_user_id) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
		        // Values must line up with the column list in the statement above; the boolean
		        // becomes 1 or 0 to match the == 1 test used when reading.
		        Object[] objects = new Object[]{account.getPlatform()
		        		,account.getUpdateTime()
		        		, account.getName()
		        		,account.getUpdateTimestamp()
		        		,account.getRateLevelLabel()
		        		, account.getVerification()
		        		,account.getRateLevel()
		        		,account.getSummary()
		        		,account.isFirstAccount() ? 1 : 0
		        		,account.getId(),
		        		account.getUserId()
		        		};
		        db.execSQL(sql, objects);
			}
			db.setTransactionSuccessful();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs on both the success and the exception path so the transaction is ended before the
		// database is closed.
		db.endTransaction();
		db.close();
		return result;
	}
	
	public TaobaoAccountModel getFirstAccount(String userId){
		TaobaoAccountModel account = null;
		if(dbHelper == null){
			dbHelper = DatabaseHelper.getInstance(context);
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		// Here userId is passed as is. The flag is bound as the text "1", which SQLite converts to
		// the integer 1 when comparing it with the integer column.
		Cursor cursor = db.rawQuery("select * from t_taobao_account where d_user_id=? and d_is_first_account = ?", new String[]{userId,"1"});
		if(cursor.getCount() == 0){
			cursor.close();
			db.close();
			return account;
		}else{
			// If several rows carry the flag, only the first one returned is used, since the query
			// sets no ordering.
			cursor.moveToFirst();
			account = new TaobaoAccountModel(
					cursor.getString(cursor.getColumnIndex("d_platform")),
					cursor.getString(cursor.getColumnIndex("d_update_time")),
					cursor.getString(cursor.getColumnIndex("d_name")),
					cursor.getInt(cursor.getColumnIndex("d_update_timestamp")),
					cursor.getString(cursor.getColumnIndex("d_rate_level_label")),
					cursor.getString(cursor.getColumnIndex("d_verification")),
					cursor.getInt(cursor.getColumnIndex("d_rate_level")),
					cursor.getInt(cursor.getColumnIndex("d_account_id")),
					cursor.getString(cursor.getColumnIndex("d_summary")),
					cursor.getInt(cursor.getColumnIndex("d_is_first_account")) == 1,
					cursor.getString(cursor.getColumnIndex("d_user_id")));
			LogUtil.infoObject(account.toString());
			cursor.close();
			db.close();
			return account;
		}
	}
}
