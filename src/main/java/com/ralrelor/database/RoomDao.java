/*
 * Keeps at most one room row: updateRoom deletes every row of t_room and then inserts the given
 * room, and getRoom reads back the row with the lowest d_id. Each method opens the database from
 * the shared helper and closes it before returning.
 */
package com.ralrelor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrelor.model.RoomInfo;
import com.ralrelor.util.LogUtil;

public class RoomDao {
	/**
	 * Shared helper; each public method fetches it again from context if it is ever null.
	 */
	DatabaseHelper dbHelper;
	private Context context;
	
	public RoomDao(Context context) {
		dbHelper = DatabaseHelper.getInstance(context);
		this.context = context;
	}
	
	private boolean insertRoom(RoomInfo room) {
		boolean result = false;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("d_card_name", room.getCardName());
		cv.put("d_tuan_name", room.getTuanName());
		cv.put("d_locked", room.isLocked() ? 1 : 0);
		cv.put("d_tuan_owner", room.getTuanOwner());
		cv.put("d_permissions", room.getPermissions());
		// insert returns the new row id, or -1 on failure, so only a positive id counts as
		// success.
		long rowId = db.insert("t_room", "d_id", cv);
		if(rowId > 0){
			result = true;
		}
		db.close();
		return result;
	}
	
	public RoomInfo getRoom(){
		if(dbHelper == null){
			dbHelper = DatabaseHelper.getInstance(context);
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		RoomInfo room = null;
		
		// Ascending d_id order makes the earliest row the one read if more than one exists.
		Cursor cursor = db.query("t_room", null, null, null, null, null, "d_id asc");
		if(cursor.getCount() == 0){
			cursor.close();
			db.close();
			return room;
		}else{
			cursor.moveToFirst();
			String cardName = cursor.getString(cursor.getColumnIndex("d_card_name"));
			String tuanName = cursor.getString(cursor.getColumnIndex("d_tuan_name"));
			String tuanOwner = cursor.getString(cursor.getColumnIndex("d_tuan_owner"));
			int locked = cursor.getInt(cursor.getColumnIndex("d_locked"));
			int permissions = cursor.getInt(cursor.getColumnIndex("d_permissions"));
			// The flag is stored as 1 or 0, and any nonzero value reads back as locked.
			room = new RoomInfo(cardName, tuanName, tuanOwner, locked != 0, permissions);
			LogUtil.infoObject(room.toString());
			cursor.close();
			db.close();
			return room;
		}
	}
	
	/**
	 * Clears the stored room and inserts the given one.
	 * @param room the room to store
	 * @return whether the insert succeeded
	 */
	public boolean updateRoom(RoomInfo room) {
		if(dbHelper == null){
			dbHelper = DatabaseHelper.getInstance(context);
		}
		// Deleting first makes getRoom, which reads only the first row, return the room just
		// stored; the delete and the insert run as two separate operations, not one transaction.
		clearRooms();
		boolean success = insertRoom(room);
		LogUtil.errorMessage("update", "" + success);
		return success;
	}
	
	
	public boolean clearRooms(){
		if(dbHelper == null){
			dbHelper = DatabaseHelper.getInstance(context);
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// A null where clause deletes every row, and the method returns true whatever was removed.
		db.delete("t_room", null, null);
		db.close();
		return true;
	}
}
