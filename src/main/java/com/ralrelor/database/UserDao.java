/*
 * Persists a single user record in t_user and caches it in the static currentUser, which every
 * UserDao instance shares. getUser serves the cache when it is set and otherwise reads the first
 * row, saveUser clears the table and inserts the given user, and clearUsers drops both the rows
 * and the cache. Database exceptions are caught and printed rather than thrown.
 */
package com.ralrelor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrelor.model.UserInfoModel;
import com.ralrelor.util.LogUtil;

public class UserDao {
	DatabaseHelper dbHelper;
	private Context context;
	/**
	 * Static cache shared across instances: set by saveUser and insertUser, filled by getUser
	 * after a read, and reset to null by clearUsers.
	 */
	static UserInfoModel currentUser;
	
	public UserDao(Context context) {
		dbHelper = DatabaseHelper.getInstance(context);
		this.context = context;
	}
	
	private boolean insertUser(UserInfoModel user) {
		// Set before the insert, so the cache holds the user even if the insert below fails.
		currentUser = user;
		boolean result = false;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			if(db.isOpen()){
				ContentValues cv = new ContentValues();
				cv.put("d_user_id", user.getUserId());
				cv.put("d_head_image_url", user.getHeadImageUrl());
				cv.put("d_nickname", user.getNickname());
				cv.put("d_account", user.getAccount());
				cv.put("d_location", user.getLocation());
				cv.put("d_satisfaction", user.getSatisfaction());
				cv.put("d_total_orders", user.getTotalOrders());
				cv.put("d_member_card_name", user.getMemberCardName());
				cv.put("d_room_external_id", user.getRoomExternalId());
				cv.put("d_room_name", user.getRoomName());
				cv.put("d_password", user.getPassword());
				cv.put("d_account_type", user.getAccountType());
				cv.put("d_points", user.getPoints());
				
				
				long rowId = db.insert("t_user", "d_id", cv);
				if(rowId > 0){
					result = true;
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(db != null){
				db.close();
			}
		}
		
		return result;
	}
	
	public UserInfoModel getUser(){
		// Once the cache is set, the table is not read again until clearUsers resets it.
		if(currentUser != null){
			return currentUser;
		}
		SQLiteDatabase db = null;
		Cursor cursor = null;
		UserInfoModel user = null;
		try {
			if(dbHelper == null){
				dbHelper = DatabaseHelper.getInstance(context);
			}
			db = dbHelper.getReadableDatabase();
			if(db.isOpen()){
				cursor = db.query("t_user", null, null, null, null, null, "d_id asc");
				// An empty table returns null before the cache assignment, so the next call
				// queries the table again.
				if(cursor.getCount() == 0){
					cursor.close();
					db.close();
					return user;
				}else{
					cursor.moveToFirst();
					// Arguments follow the model constructor's order, not the table's: total
					// orders is read before satisfaction here.
					user= new UserInfoModel(
							cursor.getString(cursor.getColumnIndex("d_user_id")),
							cursor.getString(cursor.getColumnIndex("d_account")),
							cursor.getString(cursor.getColumnIndex("d_nickname")),
							cursor.getString(cursor.getColumnIndex("d_head_image_url")),
							cursor.getString(cursor.getColumnIndex("d_room_external_id")),
							cursor.getString(cursor.getColumnIndex("d_location")),
							cursor.getString(cursor.getColumnIndex("d_room_name")),
							cursor.getString(cursor.getColumnIndex("d_member_card_name")),
							cursor.getInt(cursor.getColumnIndex("d_total_orders")),
							cursor.getInt(cursor.getColumnIndex("d_satisfaction")),
							cursor.getString(cursor.getColumnIndex("d_password")),
							cursor.getInt(cursor.getColumnIndex("d_account_type")),
							cursor.getInt(cursor.getColumnIndex("d_points")));
					
					LogUtil.infoObject(user.toString());
				}
			}else{
				LogUtil.infoObject("error");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor != null){
				cursor.close();
			}
			if(db != null){
				db.close();
			}
		}
		// Also reached after a caught exception with user still null, which leaves the cache
		// empty.
		currentUser = user;
		return user;
	}
	
	/**
	 * Clears the stored user and saves the given one.
	 * @param user the user to store
	 * @return whether the insert succeeded
	 */
	public boolean saveUser(UserInfoModel user) {
		// clearUsers sets the cache back to null just below, and insertUser sets it again, so the
		// cache ends up holding user either way.
		currentUser = user;
		boolean success = false;
		try {
			if(dbHelper == null){
				dbHelper = DatabaseHelper.getInstance(context);
			}
			// Delete then insert keeps a single row for getUser's first-row read. They are
			// separate operations, so a failed insert leaves the table empty while the cache still
			// holds user.
			clearUsers();
			success = insertUser(user);
			LogUtil.errorMessage("update", "" + success);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return success;
	}
	
	public boolean clearUsers(){
		currentUser = null;
		SQLiteDatabase db = null;
		try {
			if(dbHelper == null){
				dbHelper = DatabaseHelper.getInstance(context);
			}
			db = dbHelper.getWritableDatabase();
			if(db.isOpen()){
				// Removes every row; the method returns true in every case, including when
				// getWritableDatabase throws and nothing is deleted.
				db.delete("t_user", null, null);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(db != null){
				db.close();
			}
		}
	
		return true;
	}
}
