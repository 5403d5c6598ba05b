/*
 * Offers read, insert, update and delete helpers over one local SQLite database through a static
 * SQLiteOpenHelper and a static SQLiteDatabase handle. The no-argument get_* and delete_* methods
 * call open(), run their statement, move the cursor to its first row and then call close(). The
 * insert methods fetch a writable handle themselves and leave it open. The select_*, update and
 * keyed delete methods use whatever handle the static db field already holds, so open() or an
 * insert must have run first. Table and column names are concatenated into the SQL, while values
 * are bound as ? arguments.
 */
package com.dalmeNex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Wraps the SQLite file DalmeNex.sql. Because db and DBHelper are static, every new DBAdapter
 * replaces the helper that all instances share.
 */
public class DBAdapter {

	 private static final String DATABASE_NAME = "DalmeNex.sql";
	 /**
	  * Raising this number makes SQLiteOpenHelper call onUpgrade on an older file and then store
	  * the new version.
	  */
	 private static final int DATABASE_VERSION = 23;
	 /**
	  * Shared by all instances and assigned by open() and by each insert method; it stays null
	  * until one of them runs.
	  */
	 private static  SQLiteDatabase db;
	 private final Context context;
	 private static  DatabaseHelper DBHelper;
	    
	    /**
	     * Only the helper is replaced, so db can still point at the handle from the previous
	     * helper until open() or an insert runs.
	     */
	    public DBAdapter(Context ctx) 
	    {
	        this.context = ctx;
	        DBHelper = new DatabaseHelper(context);
	    }
	    public static class DatabaseHelper extends SQLiteOpenHelper 
	    {
	        DatabaseHelper(Context context) 
	        {
	            super(context, DATABASE_NAME, null, DATABASE_VERSION);
	       }
	        /**
	         * Creates no tables, so every table queried below must already exist in the database
	         * file.
	         */
	        @Override
	        public void onCreate(SQLiteDatabase db) 
	        {
	        	
	        }
	
	        /**
	         * Passes the work to the empty onCreate, so the existing tables and rows are kept
	         * unchanged across a version bump.
	         */
	        @Override
	        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	        { 
	        	
	        	onCreate(db);
	        }
	    }    
	    //---opens the database---
	    public DBAdapter open() throws SQLException 
	    {
	        // Opens or creates the file, running onCreate or onUpgrade on first use, and keeps the
	        // handle in the shared static field.
	        db = DBHelper.getWritableDatabase();
	        return this;
	    }
	    //---closes the database---    
	    public void close() 
	    {
	        DBHelper.close();
	    }
	    /**
	     * Returns every tbl_fear row in ascending id order; close() runs before the cursor is
	     * returned.
	     */
	    public  Cursor get_fear( ) throws SQLException 
		{
			open();
			Cursor mCursor = db.rawQuery("select * from tbl_fear ORDER BY id ASC ",null);
			// For an empty table the count is 0, moveToFirst is skipped, and the cursor stays
			// before the first row.
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
			}	
			close();
			return mCursor;
		}
	    public  Cursor get_sexual( ) throws SQLException 
		{
			open();
			Cursor mCursor = db.rawQuery("select * from tbl_sexual ORDER BY id ASC ",null);
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
			}	
			close();
			return mCursor;
		}
	    
	    public  Cursor get_resentments( ) throws SQLException 
		{
	    	open();
			Cursor mCursor = db.rawQuery("select * from tbl_resentments ORDER BY id ASC ",null);
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
			}	
			close();
			return mCursor;
		}
	    
	    /**
	     * Removes every row of tbl_resentments; a DELETE yields no rows, so the cursor holds
	     * nothing to read.
	     */
	    public  Cursor delete_resentments( ) {
			open();
			Cursor mCursor = db.rawQuery("delete from tbl_resentments",null);
			// rawQuery only prepares the statement; stepping the cursor here is what makes SQLite
			// carry out the DELETE.
			if (mCursor != null) {
				mCursor.moveToFirst();
			}
			close();
			return mCursor;
		}
	    public  Cursor delete_fear( ) {
			open();
			Cursor mCursor = db.rawQuery("delete from tbl_fear",null);
			if (mCursor != null) {
				mCursor.moveToFirst();
			}
			close();
			return mCursor;
		}
	    public  Cursor delete_sexual( ) {
			open();
			Cursor mCursor = db.rawQuery("delete from tbl_sexual",null);
			if (mCursor != null) {
				mCursor.moveToFirst();
			}
			close();
			return mCursor;
		}
	    
    /**
     * Writes one row with nine named columns into the table the caller names. The row id or -1
     * from insert is not checked, so the method returns true in every case.
     */
    public boolean insert_fear( String tablename,String fearful, String afraid,
    		String selfesteem, String pride, String emotional_security,
			String pocketbook, String ambitions, String sex_relations,
			String personal_relations)
    {
        db = DBHelper.getWritableDatabase();
        ContentValues initialValues = new ContentValues();
    	
        initialValues.put("fearful", fearful);
        initialValues.put("afraid", afraid);
        initialValues.put("selfesteem", selfesteem);
        initialValues.put("pride", pride);
        initialValues.put("emotional_security", emotional_security);
        initialValues.put("pocketbook", pocketbook);
        initialValues.put("ambitions", ambitions);
        initialValues.put("personal_relations", personal_relations);
        initialValues.put("sex_relations", sex_relations);


        db.insert(tablename, null, initialValues);
        
        return true;
    }

    /**
     * Fills only the fearful column; the other columns take their schema defaults.
     */
    public boolean insert_fear_name( String tablename,String fearful)
    {
        db = DBHelper.getWritableDatabase();
        ContentValues initialValues = new ContentValues();
    	
        initialValues.put("fearful", fearful);
      
        
        db.insert(tablename, null, initialValues);
        
        return true;
    }
    public boolean insert_sexual( String tablename,String hurt, String selfish,
    		String dishonest, String inconsiderate, String jealousy,
			String suspicion, String bitterness, String fault,
			String instead)
    {
        db = DBHelper.getWritableDatabase();
        ContentValues initialValues = new ContentValues();
    	
        initialValues.put("hurt", hurt);
        initialValues.put("selfish", selfish);
        initialValues.put("dishonest", dishonest);
        initialValues.put("inconsiderate", inconsiderate);
        initialValues.put("jealousy", jealousy);
        initialValues.put("suspicion", suspicion);
        initialValues.put("bitterness", bitterness);
        initialValues.put("fault", fault);
        initialValues.put("instead", instead);


        db.insert(tablename, null, initialValues);
        return true;
    }
    /**
     * Parameters arrive in signature order but are put in a different order, so callers must match
     * the signature, e.g. personal_relations is the last argument.
     */
    public boolean insert_resentments( String tablename,String resentful, String angry,
    		String selfesteem, String pride, String emotional_security,
			String pocketbook, String ambitions, String sex_relations
    		, String selfish, String dishonest, String self_seeking,
			String frightened, String inconsiderate, String exact_nature, String personal_relations)
    {
        db = DBHelper.getWritableDatabase();
        ContentValues initialValues = new ContentValues();
    	
        initialValues.put("resentful", resentful);
        initialValues.put("angry", angry);
        initialValues.put("selfesteem", selfesteem);
        initialValues.put("pride", pride);
        initialValues.put("pocketbook", pocketbook);
        initialValues.put("ambitions", ambitions);
        initialValues.put("personal_relations", personal_relations);
        initialValues.put("sex_relations", sex_relations);
        initialValues.put("emotional_security", emotional_security);
        
        initialValues.put("selfish", selfish);
        initialValues.put("dishonest", dishonest);
        initialValues.put("self_seeking", self_seeking);
        initialValues.put("frightened", frightened);
        initialValues.put("inconsiderate", inconsiderate);
        
        initialValues.put("exact_nature", exact_nature);
        
        
        db.insert(tablename, null, initialValues);
        
        return true;
    }
    /**
     * Returns rows whose resentful column equals name. String.valueOf turns a null name into the
     * text "null", which then matches only that literal text.
     */
    public Cursor select_name(String tablename,String name)
    {
    	Log.e("","id====" + name + tablename);
    	// tablename is concatenated into the SQL, so it must be a plain table name; only name is
    	// bound.
    	Cursor mCursor= db.rawQuery("select * FROM " +tablename+" where resentful=?", new String[]{String.valueOf(name)});
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
    	return mCursor;		
    }
    
    public Cursor select_fearname(String tablename,String name)
    {
    	Log.e("","id====" + name + tablename);
    	Cursor mCursor= db.rawQuery("select * FROM " +tablename+" where fearful=?", new String[]{String.valueOf(name)});
    	if (mCursor != null) {
    		mCursor.moveToFirst();
    	}
    	return mCursor;		
    }
    public Cursor select_id(String tablename,String id)
    {
    	Log.e("","id====" + id + tablename);
    	Cursor mCursor= db.rawQuery("select * FROM " +tablename+" where id=?", new String[]{String.valueOf(id)});
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
    	return mCursor;		
    }
	/**
	 * Sets one column, named by field_name, for the row with the given id. The logged text quotes
	 * the values for reading only; the statement that runs binds value and id.
	 */
	public Cursor upadte_entry(String tablename,String field_name,String value,String id)
	{
		Log.e("","quary====update "+tablename+" SET "+field_name+"='"+value+"' where id='"+id+"'" );
		Cursor mCursor = db.rawQuery("update "+tablename+" SET "+field_name+"=? where id=?", new String[]{String.valueOf(value), String.valueOf(id)});
        if (mCursor != null) {
            // Stepping the cursor runs the UPDATE, which is why the cursor can be closed right
            // after.
            mCursor.moveToFirst();
        }
        mCursor.close();
       return mCursor;
	}
        
   /**
    * Binds seven values to the seven ? marks in order, ending with id. The is_delete column is
    * written as the literal '0'.
    */
   public Cursor update_entry(String tablename, String id,String name,String amount,	String descripation,String date,String is_insert,String is_update,String is_delete)
    {
        Cursor mCursor = db.rawQuery("update "+tablename+" SET who=?,amount=?,descripation=?,date=?,is_insert=?,is_update=?,is_delete='0' where id=?",
                new String[]{String.valueOf(name), String.valueOf(amount), String.valueOf(descripation), String.valueOf(date),
                        String.valueOf(is_insert), String.valueOf(is_update), String.valueOf(id)});
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        mCursor.close();
       
		return mCursor;
        
    }
   
   /**
    * Soft delete: the row stays in the table, with is_delete set to '1' and both change flags
    * reset to '0'.
    */
   public Cursor delete_update(String tablename, String id)
	{
	   	Log.e("","msg delete===============" + id + "---"+tablename);
			Cursor	mCursor = db.rawQuery("update "+tablename+" set is_delete='1' ,is_insert='0',is_update='0' where id= ?", new String[]{String.valueOf(id)});
			if (mCursor != null) {
			mCursor.moveToFirst();
			 }
			 mCursor.close();
		        
			 return mCursor;
	}
   /**
    * Deletes every row whose resentful equals name, so duplicates are all removed at once;
    * getCount is what runs the statement.
    */
   public Cursor delete_resentments(String tablename, String name)
	{
	   
			Cursor mCursor = db.rawQuery("delete FROM " +tablename+" where resentful=?", new String[]{String.valueOf(name)});
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
			}
		 mCursor.close();    
		 return mCursor;
	}
   /**
    * Same as the method above, but matches on the fearful column.
    */
   public Cursor delete_fear(String tablename, String name)
	{
	   
			Cursor mCursor = db.rawQuery("delete FROM " +tablename+" where fearful=?", new String[]{String.valueOf(name)});
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
			}
		 mCursor.close();    
		 return mCursor;
	}
   /**
    * Matches on the hurt column.
    */
   public Cursor delete_sexual(String tablename, String name)
	{
			Cursor mCursor = db.rawQuery("delete FROM " +tablename+" where hurt=?", new String[]{String.valueOf(name)});
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
			}
		 mCursor.close();    
		 return mCursor;
	}
   public Cursor delete(String tablename, String id)
	{
			Cursor mCursor = db.rawQuery("delete FROM " +tablename+" where id=?", new String[]{String.valueOf(id)});
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
			}
		 mCursor.close();    
		 return mCursor;
	}
   /**
    * Opens the database but does not close it, so the returned cursor still has an open handle
    * behind it. field_where is concatenated into the SQL and date is bound.
    */
   public  Cursor get_list_today(String tablename, String field_where, String date) throws SQLException 
	{
		open();
		Cursor mCursor = db.rawQuery("select * from "+tablename+" where "+field_where+" = ?", new String[]{String.valueOf(date)});
		if (mCursor != null && mCursor.getCount() > 0) {
			mCursor.moveToFirst();
			Log.e(" SUB COUNTSS",	Integer.toString(mCursor.getCount()));
		}	
		return mCursor;
	}
    
     
}
