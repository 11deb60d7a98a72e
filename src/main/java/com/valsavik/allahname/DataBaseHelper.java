package com.valsavik.allahname;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Ships a prebuilt SQLite file in assets and copies it into the databases folder on first use.
 * With version 1 and empty onCreate and onUpgrade, the schema comes only from that file.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    // The application's databases folder, taken from the context in the constructor.
    public static String DB_PATH = "/data/data/com.valsavik.allahname/databases/";

    public static String DB_NAME = "god.sqlite";

    public SQLiteDatabase myDataBase;

    private final Context myContext;


    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }


    public void createDataBase() throws IOException {

        boolean dbExist = checkDataBase();

        if (!dbExist) {
            // Opening through the framework first creates the databases directory and an empty
            // file there, which copyDataBase then overwrites once that handle is closed.
            this.getReadableDatabase();
            this.close();

            try {

                copyDataBase();
            } catch (IOException e) {
                // Copy failure is rethrown as an Error, not as the declared IOException.
                throw new Error("Error copying database");
            }
        }

    }

    /**
     * Only checks that the file exists, not that it is complete or readable.
     */
    private boolean checkDataBase() {

        boolean checkDB = false;

        try {
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            checkDB = dbfile.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return checkDB;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transfering bytestream.
     */
    private void copyDataBase() throws IOException {

        // The asset and the target file share the name DB_NAME.
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1KB chunks until read returns -1 at end of stream.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void openDataBase() throws SQLException {

        //Open the database
        String myPath = DB_PATH + DB_NAME;
        // Opens the copied file read-only. getColumnlist later closes it and replaces myDataBase
        // with the helper's own readable handle.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {

        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    public String[] getColumnlist(String tablename) {

        if (myDataBase != null)
            myDataBase.close();
        myDataBase = this.getReadableDatabase();

        Cursor c = myDataBase.query(tablename,
                null,
                null, null,
                null, null, null);

        String strarray[] = c.getColumnNames();
        c.close();

        return strarray;

    }


    public ArrayList<String> getItemuniquelist(DataBaseHelper dataBaseHelper,
                                               String tablename,
                                               String fieldname) {
        ArrayList<String> stringlist = new ArrayList();

        // Table and field names go straight into the SQL text, so they must be valid identifiers.
        // Requires dataBaseHelper.myDataBase to be open.
        Cursor cursor = dataBaseHelper.myDataBase.rawQuery("SELECT DISTINCT "
                + fieldname + " FROM " + tablename, null);

        if (cursor == null) {
            Toast.makeText(myContext, "record not found", Toast.LENGTH_SHORT).show();
        } else {
            if (cursor.moveToFirst()) {
                if (cursor.getCount() > 0) {//moveToFirst() wll return false when cursor size is zero.
                    do {
                        stringlist.add(cursor.getString(cursor.getColumnIndex(fieldname)));
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        }
        return stringlist;
    }


    public ArrayList<String> getItemuniqueallitemlist(DataBaseHelper dataBaseHelper, String query) {
        ArrayList<String> stringlist = new ArrayList();


        Cursor cursor = dataBaseHelper.myDataBase.rawQuery(query, null);

        if (cursor == null) {
            Toast.makeText(myContext, "record not found", Toast.LENGTH_SHORT).show();
        }
        return stringlist;
    }

}
