/*
 * Keeps the app's local SQLite store: a login row, three message tables with identical columns
 * (tempro, opentempro, jpchat), a cache table, a team table, fixture rows and a queue of phone
 * numbers. Callers pass rows in as string maps keyed by column name and get them back as maps or
 * lists of maps. Most readers run SELECT * and pull columns by position, in the order onCreate
 * declares them. Sent and received messages share one table but fill different columns, so which
 * columns are NULL tells the two kinds apart. Insert methods catch and print exceptions; reads and
 * deletes let them propagate.
 */
package com.solbeno.solbeno;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every method fetches its connection from the helper. The first getReadableDatabase or
 * getWritableDatabase call creates the file and runs onCreate, so callers need no setup call
 * beforehand.
 */
public class DBController extends SQLiteOpenHelper{
	

	/**
	 * Passed as the log tag by each Log.d call here except the ones tagged "query".
	 */
	private static final String LOGCAT = null;
	
	public DBController(Context applicationcontext) {
		// Opens the file "betchat7.db" at schema version 1. Raising the version makes the
		// framework call onUpgrade, which wipes every table.
		super(applicationcontext, "betchat7.db", null, 1);
		Log.d(LOGCAT,"Created");
	}
	@Override
	public void onCreate(SQLiteDatabase database) {
		String query;
		// Column positions 0 to 4 (idw, email, country, userid, profilepic) are the indices that
		// getlogin and getdefault read by.
		query = "CREATE TABLE login(idw INTEGER PRIMARY KEY, email TEXT, country TEXT, userid INTEGER, profilepic TEXT)";
		database.execSQL(query);
		// Every SELECT * reader of the message tables indexes by these positions: 0 idte, 1
		// teamname, 2 chatid, 3 mesosent, 4 mesoreceived, 5 datee, 6 timu, 7 dayy, 8 imagestring,
		// 9 imagein, 10 status, 11 dat, 12 tim, 13 day, 14 nickname, 15 incomingmage, 16 userid.
		// Inserting or reordering a column shifts all of them. Because chatid is UNIQUE, a second
		// row with the same chatid is rejected, while sent rows leave chatid NULL, which UNIQUE
		// lets repeat.
		query = "CREATE TABLE opentempro (idte INTEGER PRIMARY KEY, teamname TEXT, chatid INTEGER UNIQUE, mesosent TEXT, mesoreceived TEXT, datee TEXT, timu TEXT, dayy TEXT, imagestring TEXT, imagein TEXT, status TEXT, dat TEXT, tim TEXT, day TEXT, nickname TEXT, incomingmage TEXT, userid TEXT)";
		database.execSQL(query);
		// Must keep the same column order as opentempro, since the tempro and opentempro readers
		// use identical indices.
		query = "CREATE TABLE tempro (idte INTEGER PRIMARY KEY, teamname TEXT, chatid INTEGER UNIQUE, mesosent TEXT, mesoreceived TEXT, datee TEXT, timu TEXT, dayy TEXT, imagestring TEXT, imagein TEXT, status TEXT, dat TEXT, tim TEXT, day TEXT, nickname TEXT, incomingmage TEXT, userid TEXT)";
		database.execSQL(query);
		query = "CREATE TABLE cache (idtk INTEGER PRIMARY KEY, teamname TEXT, meso TEXT, datee TEXT, timu TEXT, dayy TEXT, imagestring TEXT, nickname TEXT, language TEXT)";
		database.execSQL(query);
		// gameid is UNIQUE, so a fixture can only be re-stored after deletefixedthings clears the
		// table.
		query = "CREATE TABLE fixedthings (idcc INTEGER PRIMARY KEY, gameid INTEGER UNIQUE, teams TEXT, datee TEXT, expected TEXT, colorcode TEXT)";
		database.execSQL(query);
		// numberid is UNIQUE, so the same number record cannot be queued twice.
		query = "CREATE TABLE bulksender (idbs INTEGER PRIMARY KEY, numberid INTEGER UNIQUE, phonenumber TEXT, pname TEXT, status TEXT)";
		database.execSQL(query);
		query = "CREATE TABLE team (idtm INTEGER PRIMARY KEY, teamname TEXT, language TEXT)";
		database.execSQL(query);
		// Same layout as tempro, so the jpchat readers reuse the tempro indices.
		query = "CREATE TABLE jpchat (idte INTEGER PRIMARY KEY, teamname TEXT, chatid INTEGER UNIQUE, mesosent TEXT, mesoreceived TEXT, datee TEXT, timu TEXT, dayy TEXT, imagestring TEXT, imagein TEXT, status TEXT, dat TEXT, tim TEXT, day TEXT, nickname TEXT, incomingmage TEXT, userid TEXT)";
		database.execSQL(query);
		
	}
	@Override
	public void onUpgrade(SQLiteDatabase database, int version_old, int current_version) {
		String query;
		// Drops every table, so an upgrade discards all stored data rather than migrating it.
		query = "DROP TABLE IF EXISTS opentempro";
		database.execSQL(query);
		query = "DROP TABLE IF EXISTS tempro";
		database.execSQL(query);
		query = "DROP TABLE IF EXISTS cache";
		database.execSQL(query);
		query = "DROP TABLE IF EXISTS login";
		database.execSQL(query);
		query = "DROP TABLE IF EXISTS fixedthings";
		database.execSQL(query);
		query = "DROP TABLE IF EXISTS jpchat";
		database.execSQL(query);
		query = "DROP TABLE IF EXISTS bulksender";
		database.execSQL(query);
		query = "DROP TABLE IF EXISTS team";
		database.execSQL(query);
		// Must run after the drops; otherwise CREATE TABLE fails because the tables still exist.
		onCreate(database);
	}

	
	/**
	 * Inserts User into SQLite DB
	 */
	public void insertlogin(HashMap<String, String> queryValues) {
		// Appends a row and never removes earlier ones, so getlogin returns whichever row it reads
		// last. A key missing from the map stores NULL. For userid, a numeric string such as "42"
		// is stored as the integer 42 by the column's INTEGER affinity.
		try{
			SQLiteDatabase database = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("email", queryValues.get("email"));
			values.put("country", queryValues.get("country"));
			values.put("userid", queryValues.get("userid"));
			values.put("profilepic", queryValues.get("profilepic"));
			// insert reports failure by returning -1 instead of throwing, and that result is
			// ignored here.
			database.insert("login", null, values);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	public HashMap<String, String> getlogin() {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		String selectQuery = "SELECT * FROM login";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		// Each row overwrites the same keys, so with two login rows the second one's values come
		// back. An empty table yields an empty map, and every get on it returns null.
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("email", cursor.getString(1));
				queryValues.put("country", cursor.getString(2));
				queryValues.put("userid", cursor.getString(3));
				queryValues.put("profilepic", cursor.getString(4));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}

	/**
	 * Runs the same statement as logout.
	 */
	public void deletelogin() {
		Log.d(LOGCAT, "delete login");
	    SQLiteDatabase database = this.getWritableDatabase();
	    String deleteQuery = "DELETE FROM login";
	    Log.d("query",deleteQuery);
	    database.execSQL(deleteQuery);
	}

	
	public void insertbulksender(HashMap<String, String> queryValues) {
		try{
			SQLiteDatabase database = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			
			// A duplicate numberid makes the insert fail silently, and the earlier row is kept.
			// getnumber only picks rows whose status is the text '0'.
			values.put("numberid", queryValues.get("numberid"));
			values.put("phonenumber", queryValues.get("phonenumber"));
			values.put("pname", queryValues.get("pname"));
			values.put("status", queryValues.get("status"));
			database.insert("bulksender", null, values);
		}
	catch(Exception e){
		e.printStackTrace();
	}
}
	/**
	 * Fills only the received side (mesoreceived, datee, timu, dayy, imagein, incomingmage).
	 * mesosent, status, dat, tim and day stay NULL, which is how getlast and deleteincoming tell
	 * received rows from sent ones. A repeated chatid is rejected, so the same incoming message
	 * cannot be stored twice.
	 */
	public void insertreceived(HashMap<String, String> queryValues) {
		try{
			SQLiteDatabase database = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			
			values.put("teamname", queryValues.get("teamname"));
			values.put("chatid", queryValues.get("chatid"));
			values.put("mesoreceived", queryValues.get("mesoreceived"));
			values.put("datee", queryValues.get("datee"));
			values.put("timu", queryValues.get("timu"));
			values.put("dayy", queryValues.get("dayy"));
			values.put("imagein", queryValues.get("imagein"));
			values.put("nickname", queryValues.get("nickname"));
			values.put("incomingmage", queryValues.get("incomingmage"));
			values.put("userid", queryValues.get("userid"));
			database.insert("tempro", null, values);
		}
	catch(Exception e){
		e.printStackTrace();
	}
}

	/**
	 * Same received-side mapping as insertreceived, written to jpchat.
	 */
	public void insertreceivedjp(HashMap<String, String> queryValues) {
		try{
			SQLiteDatabase database = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			
			values.put("teamname", queryValues.get("teamname"));
			values.put("chatid", queryValues.get("chatid"));
			values.put("mesoreceived", queryValues.get("mesoreceived"));
			values.put("datee", queryValues.get("datee"));
			values.put("timu", queryValues.get("timu"));
			values.put("dayy", queryValues.get("dayy"));
			values.put("imagein", queryValues.get("imagein"));
			values.put("nickname", queryValues.get("nickname"));
			values.put("incomingmage", queryValues.get("incomingmage"));
			values.put("userid", queryValues.get("userid"));
			database.insert("jpchat", null, values);
		}
	catch(Exception e){
		e.printStackTrace();
	}
}
	
	/**
	 * Same received-side mapping as insertreceived, written to opentempro.
	 */
	public void insertopenconvesationreceived(HashMap<String, String> queryValues) {
		try{
			SQLiteDatabase database = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			
			values.put("teamname", queryValues.get("teamname"));
			values.put("chatid", queryValues.get("chatid"));
			values.put("mesoreceived", queryValues.get("mesoreceived"));
			values.put("datee", queryValues.get("datee"));
			values.put("timu", queryValues.get("timu"));
			values.put("dayy", queryValues.get("dayy"));
			values.put("imagein", queryValues.get("imagein"));
			values.put("nickname", queryValues.get("nickname"));
			values.put("incomingmage", queryValues.get("incomingmage"));
			values.put("userid", queryValues.get("userid"));
			database.insert("opentempro", null, values);
		}
		catch(Exception e){
		e.printStackTrace();
		}
}

	/**
	 * A gameid already present is rejected silently; the insert does not replace the existing row.
	 */
	public void insertfixings(HashMap<String, String> queryValues) {
		try{
			SQLiteDatabase database = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			
			values.put("gameid", queryValues.get("gameid"));
			values.put("teams", queryValues.get("teams"));
			values.put("expected", queryValues.get("expected"));
			values.put("datee", queryValues.get("datee"));
			values.put("colorcode", queryValues.get("colorcode"));
			database.insert("fixedthings", null, values);
		}
		catch(Exception e){
		e.printStackTrace();
}
}
	
	/**
	 * Stores a sent message. The caller's keys datee, timu and dayy go into the columns dat, tim
	 * and day, so the row's own datee and timu stay NULL. chatid is not set, so it stays NULL;
	 * getlastid(String) skips such rows, and so does getlastid(String, String), because NULL never
	 * equals a bound value.
	 */
	public void insertsent(HashMap<String, String> queryValues) {
		try{
			SQLiteDatabase database = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			
			values.put("teamname", queryValues.get("teamname"));
			values.put("mesosent", queryValues.get("mesosent"));
			// Reads the key "datee" but writes column "dat", and the next two lines do the same
			// for time and day.
			values.put("dat", queryValues.get("datee"));
			values.put("tim", queryValues.get("timu"));
			values.put("day", queryValues.get("dayy"));
			values.put("imagestring", queryValues.get("imagestring"));
			values.put("status", queryValues.get("status"));
			database.insert("tempro", null, values);
		}
	catch(Exception e){
		e.printStackTrace();
	}
}
	
	/**
	 * Same sent-side mapping as insertsent, written to jpchat.
	 */
	public void jpinsertsent(HashMap<String, String> queryValues) {
		try{
			SQLiteDatabase database = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			
			values.put("teamname", queryValues.get("teamname"));
			values.put("mesosent", queryValues.get("mesosent"));
			values.put("dat", queryValues.get("datee"));
			values.put("tim", queryValues.get("timu"));
			values.put("day", queryValues.get("dayy"));
			values.put("imagestring", queryValues.get("imagestring"));
			values.put("status", queryValues.get("status"));
			database.insert("jpchat", null, values);
		}
	catch(Exception e){
		e.printStackTrace();
	}
}
	
	/**
	 * Same sent-side mapping as insertsent, written to opentempro.
	 */
	public void insertopenconvesationsent(HashMap<String, String> queryValues) {
		try{
			SQLiteDatabase database = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			
			values.put("teamname", queryValues.get("teamname"));
			values.put("mesosent", queryValues.get("mesosent"));
			values.put("dat", queryValues.get("datee"));
			values.put("tim", queryValues.get("timu"));
			values.put("day", queryValues.get("dayy"));
			values.put("imagestring", queryValues.get("imagestring"));
			values.put("status", queryValues.get("status"));
			database.insert("opentempro", null, values);
		}
		catch(Exception e){
		e.printStackTrace();
		}
	}

	/**
	 * Appends a row; getcache returns the last row its cursor reads.
	 */
	public void insertcache(HashMap<String, String> queryValues) {
		try{
			SQLiteDatabase database = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			
			values.put("teamname", queryValues.get("teamname"));
			values.put("meso", queryValues.get("meso"));
			values.put("datee", queryValues.get("datee"));
			values.put("timu", queryValues.get("timu"));
			values.put("dayy", queryValues.get("dayy"));
			values.put("imagestring", queryValues.get("imagestring"));
			values.put("nickname", queryValues.get("nickname"));
			values.put("language", queryValues.get("language"));
			database.insert("cache", null, values);
		}
	catch(Exception e){
		e.printStackTrace();
	}
}
	

	public HashMap<String, String> getcache() {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		String selectQuery = "SELECT * FROM cache";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		// Each cached row overwrites the same keys, so only the last row read survives; an empty
		// table gives an empty map.
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("teamname", cursor.getString(1));
				queryValues.put("meso", cursor.getString(2));
				queryValues.put("datee", cursor.getString(3));
				queryValues.put("timu", cursor.getString(4));
				queryValues.put("dayy", cursor.getString(5));
				queryValues.put("imagestring", cursor.getString(6));
				queryValues.put("nickname", cursor.getString(7));
				queryValues.put("language", cursor.getString(8));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	/**
	 * Get list of Conversations and messages from SQLite DB as Array
	 */
	
	public ArrayList<HashMap<String, String>> getconversations() {
		// Ordering by idte ascending returns rows oldest first, in insertion order. Column 4 comes
		// back under the key "received", not "mesoreceived". Columns 1 (teamname) and 13 (day) are
		// not returned. A sent row carries its time in "dat"/"tim", and a received row in
		// "datee"/"timu".
		ArrayList<HashMap<String, String>> usersList = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT * FROM tempro order by idte ASC";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("chatid", cursor.getString(2));
				map.put("mesosent", cursor.getString(3));
				map.put("received", cursor.getString(4));
				map.put("datee", cursor.getString(5));
				map.put("timu", cursor.getString(6));
				map.put("dayy", cursor.getString(7));
				map.put("imagestring", cursor.getString(8));
				map.put("imagein", cursor.getString(9));
				map.put("status", cursor.getString(10));
				map.put("dat", cursor.getString(11));
				map.put("tim", cursor.getString(12));
				map.put("nickname", cursor.getString(14));
				map.put("incomingmage", cursor.getString(15));
				map.put("userid", cursor.getString(16));
				usersList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return usersList;
	}
	
	
	/**
	 * Get list of Conversations and messages from SQLite DB as Array
	 */
	
	public ArrayList<HashMap<String, String>> getconversationsJP() {
		ArrayList<HashMap<String, String>> usersList = new ArrayList<HashMap<String, String>>();
		// Same mapping as getconversations, applied to jpchat.
		String selectQuery = "SELECT * FROM jpchat order by idte ASC";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("chatid", cursor.getString(2));
				map.put("mesosent", cursor.getString(3));
				map.put("received", cursor.getString(4));
				map.put("datee", cursor.getString(5));
				map.put("timu", cursor.getString(6));
				map.put("dayy", cursor.getString(7));
				map.put("imagestring", cursor.getString(8));
				map.put("imagein", cursor.getString(9));
				map.put("status", cursor.getString(10));
				map.put("dat", cursor.getString(11));
				map.put("tim", cursor.getString(12));
				map.put("nickname", cursor.getString(14));
				map.put("incomingmage", cursor.getString(15));
				map.put("userid", cursor.getString(16));
				usersList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return usersList;
	}
	
	public ArrayList<HashMap<String, String>> getopenconversations() {
		ArrayList<HashMap<String, String>> usersList = new ArrayList<HashMap<String, String>>();
		// Orders by idte descending, so the newest row comes first. Unlike the other two lists,
		// each map carries "idte" rather than "chatid", which the id-based lookups such as
		// getopenimage take.
		String selectQuery = "SELECT * FROM opentempro order by idte DESC";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("idte", cursor.getString(0));
				map.put("mesosent", cursor.getString(3));
				map.put("received", cursor.getString(4));
				map.put("datee", cursor.getString(5));
				map.put("timu", cursor.getString(6));
				map.put("dayy", cursor.getString(7));
				map.put("imagestring", cursor.getString(8));
				map.put("imagein", cursor.getString(9));
				map.put("status", cursor.getString(10));
				map.put("dat", cursor.getString(11));
				map.put("tim", cursor.getString(12));
				map.put("nickname", cursor.getString(14));
				map.put("incomingmage", cursor.getString(15));
				map.put("userid", cursor.getString(16));
				usersList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return usersList;
	}
	
	
	
	/**
	 * Get list of fixed games from SQLite DB as Array
	 */
	public ArrayList<HashMap<String, String>> getfixings() {
		ArrayList<HashMap<String, String>> daysList = new ArrayList<HashMap<String, String>>();
		// With gameid having INTEGER affinity, the sort is numeric, so 12 comes before 9.
		String selectQuery = "SELECT * FROM fixedthings order by gameid desc";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("gameid", cursor.getString(1));
				map.put("teams", cursor.getString(2));
				map.put("datee", cursor.getString(3));
				map.put("expected", cursor.getString(4));
				map.put("colorcode", cursor.getString(5));
				daysList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return daysList;
	}
	
	

	public HashMap<String, String> getlastid(String daye, String time) {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		// Matches on the received-side datee and timu; sent rows have NULL there and never match.
		// If several rows match, the last one read wins. A null argument goes through
		// String.valueOf and is bound as the text "null", not as NULL.
		String selectQuery = "SELECT idte FROM tempro where datee=? AND timu=?";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(daye), String.valueOf(time)});
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("idte", cursor.getString(0));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	public HashMap<String, String> getopenlastid() {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		// Reads every idte but keeps only the last one the cursor returns. No ORDER BY is given,
		// so which row that is depends on SQLite's scan order.
		String selectQuery = "SELECT idte FROM opentempro";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("idte", cursor.getString(0));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	/**
	 * Delete a Cache
	 */
	
	public void deletetecache() {
		Log.d(LOGCAT, "delete");
	    SQLiteDatabase database = this.getWritableDatabase();
	    // Removes every cache row, leaving getcache to return an empty map.
	    String deleteQuery = "DELETE FROM cache";
	    Log.d("query",deleteQuery);
	    database.execSQL(deleteQuery);
	}
	
	/**
	 * Delete received messages
	 */
	
	public void deleteincoming() {
		Log.d(LOGCAT, "delete");
	    SQLiteDatabase database = this.getWritableDatabase();
	    // A sent row's mesoreceived is NULL, and NULL != '' is not true, so sent rows survive;
	    // rows with an empty-string mesoreceived survive too. Only tempro is touched.
	    String deleteQuery = "DELETE FROM tempro where mesoreceived!=''";
	    Log.d("query",deleteQuery);
	    database.execSQL(deleteQuery);
	}

	/**
	 * Delete the User record
	 */
	public void logout() {
		Log.d(LOGCAT, "delete");
	    SQLiteDatabase database = this.getWritableDatabase();
	    // Same statement as deletelogin; afterwards getlogin and getdefault return empty maps.
	    String deleteQuery = "DELETE FROM login";
	    Log.d("query",deleteQuery);
	    database.execSQL(deleteQuery);
	}
	
	public void deletefixedthings() {
		Log.d(LOGCAT, "delete");
	    SQLiteDatabase database = this.getWritableDatabase();
	    String deleteQuery = "DELETE FROM fixedthings";
	    Log.d("query",deleteQuery);
	    database.execSQL(deleteQuery);
	}
	
	public void deletefreetips() {
		Log.d(LOGCAT, "delete");
	    SQLiteDatabase database = this.getWritableDatabase();
	    // Clears opentempro completely, both sent and received rows.
	    String deleteQuery = "DELETE FROM opentempro";
	    Log.d("query",deleteQuery);
	    database.execSQL(deleteQuery);
	}
	
	public void deleteteam() {
		Log.d(LOGCAT, "delete teams");
	    SQLiteDatabase database = this.getWritableDatabase();
	    // Empties the team table, after which getdefaultteam returns an empty map.
	    String deleteQuery = "DELETE FROM team";
	    Log.d("query",deleteQuery);
	    database.execSQL(deleteQuery);
	}
	

	public HashMap<String, String> getdefault() {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		// Reads column 1 of login, which onCreate defines as email, and returns it under the key
		// "nickname". The last row read wins.
		String selectQuery = "SELECT * FROM login"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("nickname", cursor.getString(1));
            } while (cursor.moveToNext());
		}
		cursor.close(); 
		return queryValues;
	}
	
	public HashMap<String, String> getdefaultteam() {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		String selectQuery = "SELECT * FROM team"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);		
		if (cursor.moveToFirst()) {
			do {
				// Positions 1 and 2 follow the team table's declared order, teamname then
				// language.
				queryValues.put("teamname", cursor.getString(1));
				queryValues.put("language", cursor.getString(2));
            } while (cursor.moveToNext());
		}
		cursor.close(); 
		return queryValues;
	}
	
	public HashMap<String, String> getimageout(String id) {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		// idte is the primary key, so at most one row matches; an unknown id gives an empty map.
		// Index 8 is imagestring in the SELECT * layout.
		String selectQuery = "SELECT * FROM tempro where idte=?"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("imagestring", cursor.getString(8));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	public HashMap<String, String> getopenimageout(String id) {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		String selectQuery = "SELECT * FROM opentempro where idte=?"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("imagestring", cursor.getString(8));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	public HashMap<String, String> getimagein(String id) {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		// Index 9 is imagein in the SELECT * layout; an unknown id gives an empty map.
		String selectQuery = "SELECT * FROM tempro where idte=?"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("imagein", cursor.getString(9));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	public HashMap<String, String> getopenimagein(String id) {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		String selectQuery = "SELECT * FROM opentempro where idte=?"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("imagein", cursor.getString(9));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	public HashMap<String, String> getimage(String id) {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		// Lists its columns explicitly, so indices 0 and 1 refer to this select list, not to table
		// positions, and do not shift if the table's columns are reordered.
		String selectQuery = "SELECT imagestring, imagein FROM tempro where idte=?"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("imagestring", cursor.getString(0));
				queryValues.put("imagein", cursor.getString(1));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	public HashMap<String, String> getopenimage(String id) {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		String selectQuery = "SELECT imagestring, imagein FROM opentempro where idte=?"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("imagestring", cursor.getString(0));
				queryValues.put("imagein", cursor.getString(1));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	public HashMap<String, String> getdates(String id) {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		// Returns both datee and dat because a received row fills only datee and a sent row only
		// dat. The caller has to check which one is non-null.
		String selectQuery = "SELECT * FROM tempro where idte=?"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("datee", cursor.getString(5));
				queryValues.put("dat", cursor.getString(11));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	
	public HashMap<String, String> getopendates(String id) {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		String selectQuery = "SELECT * FROM opentempro where idte=?"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("datee", cursor.getString(5));
				queryValues.put("dat", cursor.getString(11));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	/**
	 * Get the latest sent message still waiting
	 */
	
	public HashMap<String, String> getlast() {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		// Received rows have a NULL status and so never match 'wait'. With rows idte 5 'wait', 7
		// 'sent' and 9 'wait', descending order plus LIMIT 1 returns row 9. If nothing is waiting,
		// the map is empty.
		String selectQuery = "SELECT * FROM tempro WHERE status = 'wait' ORDER BY idte DESC limit 1"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("idte", cursor.getString(0));
				queryValues.put("teamname", cursor.getString(1));
				queryValues.put("chatid", cursor.getString(2));
				queryValues.put("mesosent", cursor.getString(3));
				queryValues.put("datee", cursor.getString(5));
				queryValues.put("timu", cursor.getString(6));
				queryValues.put("dayy", cursor.getString(7));
				queryValues.put("imagestring", cursor.getString(8));
				queryValues.put("imagein", cursor.getString(9));
				queryValues.put("status", cursor.getString(10));
				queryValues.put("dat", cursor.getString(11));
				queryValues.put("tim", cursor.getString(12));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	
	public HashMap<String, String> getopenlast() {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		// Same query as getlast on opentempro: the newest row still marked 'wait', or an empty
		// map.
		String selectQuery = "SELECT * FROM opentempro WHERE status = 'wait' ORDER BY idte DESC limit 1"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("idte", cursor.getString(0));
				queryValues.put("teamname", cursor.getString(1));
				queryValues.put("chatid", cursor.getString(2));
				queryValues.put("mesosent", cursor.getString(3));
				queryValues.put("datee", cursor.getString(5));
				queryValues.put("timu", cursor.getString(6));
				queryValues.put("dayy", cursor.getString(7));
				queryValues.put("imagestring", cursor.getString(8));
				queryValues.put("imagein", cursor.getString(9));
				queryValues.put("status", cursor.getString(10));
				queryValues.put("dat", cursor.getString(11));
				queryValues.put("tim", cursor.getString(12));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	public HashMap<String, String> getlastid(String cat) {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		// Rows whose chatid is NULL (every row insertsent writes) fail chatid != '', because a
		// NULL comparison is never true. The result is therefore the chatid of the newest received
		// row for that team, or an empty map if there is none.
		String selectQuery = "SELECT * FROM tempro WHERE teamname =? AND chatid !='' ORDER BY idte DESC limit 1"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(cat)});		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("chatid", cursor.getString(2));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	public HashMap<String, String> getopenlastid(String cat) {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		// Same lookup as getlastid(String) against opentempro.
		String selectQuery = "SELECT * FROM opentempro WHERE teamname =? AND chatid !='' ORDER BY idte DESC limit 1"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(cat)});		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("chatid", cursor.getString(2));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	public HashMap<String, String> getnumber() {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		// Returns the oldest row (lowest idbs) still marked '0', as a phone number and name. It
		// gives an empty map once every row is marked.
		String selectQuery = "SELECT * FROM bulksender WHERE status='0' ORDER BY idbs ASC limit 1"; 
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);		
		if (cursor.moveToFirst()) {
			do {
				queryValues.put("phonenumber", cursor.getString(2));
				queryValues.put("pname", cursor.getString(3));
            } while (cursor.moveToNext());
		}
		cursor.close();
		return queryValues;
	}
	
	
	public void updatestatus(String number){
	    Log.d(LOGCAT, "delete");
	    SQLiteDatabase database = this.getWritableDatabase();
	    // Marks every row with that phone number as '1', not only the one getnumber returned.
	    // Calling getnumber and then updatestatus with its phonenumber moves the queue on to the
	    // next pending number.
	    String updateQuery = "UPDATE bulksender SET status='1'" +" WHERE phonenumber=?";
	    Log.d("query", updateQuery);
	    database.execSQL(updateQuery, new Object[]{String.valueOf(number)});
	}
	


}
