/*
 * Keeps one cookie string per account name in t_taobao_cookies: saveCookies updates an existing
 * row or inserts a new one, and getCookies reads it back. Both methods are synchronized on the DAO
 * instance, so calls through one instance cannot interleave between the update and the insert.
 */
package com.ralrelor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrelor.model.CookieSession;
import com.ralrelor.util.LogUtil;

public class TaobaoCookiesDao {
	DatabaseHelper dbHelper;
	private Context context;
	
	public TaobaoCookiesDao(Context context) {
		dbHelper = DatabaseHelper.getInstance(context);
		this.context = context;
	}
	
	public synchronized CookieSession getCookies(String name){
		CookieSession cookieSession = null;
		if(dbHelper == null){
			dbHelper = DatabaseHelper.getInstance(context);
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from t_taobao_cookies where d_account_name=? ", new String[]{name});
		if(cursor.getCount() == 0){
			cursor.close();
			db.close();
			return cookieSession;
		}else{
			cursor.moveToFirst();
			cookieSession = new CookieSession(
					cursor.getString(cursor.getColumnIndex("d_account_name")),
					cursor.getString(cursor.getColumnIndex("d_cookies")),
					cursor.getInt(cursor.getColumnIndex("d_create_time")));

			LogUtil.infoObject(cookieSession.toString());
			cursor.close();
			db.close();
			return cookieSession;
		}
	}
	
	public synchronized boolean saveCookies(CookieSession cookieSession){
		boolean result = true;
		if(dbHelper == null){
			dbHelper = DatabaseHelper.getInstance(context);
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("d_cookies", cookieSession.getCookies());
		// The time is stored in whole seconds since the epoch, cast to int. It comes from the
		// clock at save time, not from the session passed in.
		cv.put("d_create_time", (int)(System.currentTimeMillis() / 1000));
		// Update runs first, and only when no row has this account name does the else branch add
		// the name and insert, so repeated saves keep one row per name.
		int updatedRows = db.update("t_taobao_cookies", cv, "d_account_name = ?",new String[]{cookieSession.getAccountName()});
		
		if(updatedRows > 0){
			db.close();
			return result;
		}else{
			cv.put("d_account_name", cookieSession.getAccountName());
			long rowId = db.insert("t_taobao_cookies", "d_id", cv);
			// insert returns -1 on failure, which turns the result to false.
			if(rowId <= 0){
				result = false;
			}
			db.close();
			return result;
		}
	}
}
