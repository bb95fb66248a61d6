/*
 * Creates the app's SQLite file at schema version 1 with four tables, for the user, the room,
 * accounts tied to a user id, and cookie strings keyed by account name, and shares one helper
 * among the data-access classes through getInstance. Each table has an autoincrement d_id key, and
 * the other columns each hold one field of a model class.
 */
package com.ralrelor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Built on the first getInstance call so that every caller of getInstance works through the
	 * same helper.
	 */
	private static DatabaseHelper instance;

	public DatabaseHelper(Context context) {
		super(context, "balance.xlite", null, 1);
	}

	/**
	 * The class lock keeps two threads from each building a helper; once the instance exists, the
	 * Context passed in later calls is ignored.
	 */
	public static DatabaseHelper getInstance(Context context) {
		synchronized (DatabaseHelper.class) {
			if (null == instance) {
				instance = new DatabaseHelper(context);
			}
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// onCreate runs only when the database file has no stored version yet, and IF NOT EXISTS
		// lets each statement succeed even if its table is already present.
		db.execSQL("CREATE TABLE IF NOT EXISTS t_user"
				+ "(d_id  integer primary key autoincrement"
				+ ",d_user_id text"
				+ ",d_head_image_url text"
				+ ",d_nickname text"
				+ ",d_account text"
				+ ",d_location text"
				+ ",d_satisfaction integer "
				+ ", d_total_orders integer, d_member_card_name text "
				+ ", d_room_external_id text ,d_room_name text"
				+ ",d_password text "
				+ ", d_account_type integer,d_points integer)");

		db.execSQL("CREATE TABLE IF NOT EXISTS t_room"
				+ "(d_id integer primary key autoincrement"
				+ ",d_card_name text, d_tuan_name text"
				+ ",d_locked integer,d_tuan_owner text"
				+ ",d_permissions integer)");

		db.execSQL("CREATE TABLE IF NOT EXISTS t_taobao_account"
				+ "(d_id integer primary key autoincrement"
				+ ",d_platform text, d_update_time text"
				+ ",d_name text,d_update_timestamp integer"
				+ ",d_rate_level_label text,d_verification text"
				+ ",d_rate_level integer,d_summary text"
				+ ",d_is_first_account integer, d_account_id integer "
				+ ",d_user_id text"
				+ ")");

		db.execSQL("CREATE TABLE IF NOT EXISTS t_taobao_cookies"
				+ "(d_id integer primary key autoincrement"
				+ ",d_account_name text, d_cookies text"
				+ ",d_create_time integer"
				+ ")");
	}

	/**
	 * Called only when the version passed to the constructor rises above the stored one, so at
	 * version 1 the schema from onCreate stays as is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
