/*
 * Reads and writes watch records in tb_mymovies through one shared writable SQLiteDatabase. A row
 * is inserted with the film and version ids, later updated with a stop time in milliseconds,
 * looked up by _id or by version id, listed newest first, and deleted by _id. Callers obtain the
 * object through getInstance, whose first call opens the database via DBHelper. Lookup methods
 * return 0, or an ElsaLixClass with default fields, when no row matches, so a missing row looks
 * the same as a stored zero.
 */
package elsalix.coisasdaweb.com.br.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ElsaLixDAO {

    private static ElsaLixDAO instance;

    private SQLiteDatabase db;

    public static ElsaLixDAO getInstance(Context context) {

        if (instance == null) {
            // The application context is kept so that the singleton does not hold on to the
            // Activity passed in.
            instance = new ElsaLixDAO(context.getApplicationContext());
        }

        return instance;
    }

    private ElsaLixDAO(Context context) {
        db = DBHelper.getInstance(context).getWritableDatabase();
    }

    // Método para gravar no banco os Ids da primeira execusao
    public long GravaFirstTime(int idFilme, int idVersao) {

        ContentValues valores = new ContentValues();

        valores.put(ElsaLixContract.Columns.IDFILME, idFilme);
        valores.put(ElsaLixContract.Columns.IDVERSAO, idVersao);

        // Returns the new row id, or -1 if SQLite rejects the insert; TIMESTOP is not supplied
        // here and is set later by GravaTimeMovie.
        return db.insert(ElsaLixContract.TB_NAME, null, valores);
    }

    // Método para atualizar o tempo de cada filme
    public boolean GravaTimeMovie(int timeMillis, long id) {
        ContentValues valores = new ContentValues();
        valores.put(ElsaLixContract.Columns.TIMESTOP, timeMillis);
        String where = ElsaLixContract.Columns._ID + " = ?";
        String[] args = new String[]{String.valueOf(id)};
        // True only when a row with this _id existed and was updated; for an unknown id, 0 rows
        // change and it returns false.
        return (db.update(ElsaLixContract.TB_NAME, valores, where, args) > 0);
    }

    // Retorna os dados de um id
    public ElsaLixClass RetornaDadosId(long id) {

        ElsaLixClass linhaBanco = new ElsaLixClass();

        String colunas[] = new String[]{
                ElsaLixContract.Columns.IDFILME,
                ElsaLixContract.Columns.IDVERSAO,
                ElsaLixContract.Columns.TIMESTOP};

        // If no row matches, the returned object keeps 0 for both ids and a null TIMESTOP.
        Cursor c = db.query(ElsaLixContract.TB_NAME, colunas, ElsaLixContract.Columns._ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);

        if (c.moveToFirst()) {
            linhaBanco.setIDFILME(c.getInt(c.getColumnIndex(ElsaLixContract.Columns.IDFILME)));
            linhaBanco.setIDVERSAO(c.getInt(c.getColumnIndex(ElsaLixContract.Columns.IDVERSAO)));
            linhaBanco.setTIMESTOP(c.getString(c.getColumnIndex(ElsaLixContract.Columns.TIMESTOP)));
        }

        c.close();
        return linhaBanco;

    }

    // Retorna o tempo em que o filme parou
    public int RetornaTimeStop(long id) {

        int resposta = 0;

        String colunas[] = new String[]{ElsaLixContract.Columns.TIMESTOP};
        Cursor c = db.query(ElsaLixContract.TB_NAME, colunas, ElsaLixContract.Columns._ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);

        if (c.moveToFirst()) {
            // Stays 0 when no row has this _id, the same value as a stop time of 0 ms.
            resposta = c.getInt(c.getColumnIndex(ElsaLixContract.Columns.TIMESTOP));
        }

        c.close();
        return resposta;

    }

    // Retorna lista para MyList
    public List<ElsaLixClass> RetornaListaFilmesAssitidos() {

        List<ElsaLixClass> arraylist = new ArrayList<>();

        String colunas[] = new String[]{
                ElsaLixContract.Columns._ID,
                ElsaLixContract.Columns.IDFILME,
                ElsaLixContract.Columns.IDVERSAO,
                ElsaLixContract.Columns.TIMESTOP};

        // Ordena do ultimo para o primeiro
        Cursor c = db.query(ElsaLixContract.TB_NAME, colunas, null, null, null, null, ElsaLixContract.Columns._ID + " DESC");

        // An empty table makes moveToFirst false, so an empty list is returned, never null.
        if (c.moveToFirst()) {
            do {

                ElsaLixClass linhaBanco = new ElsaLixClass();

                // _ID is read as an int, while the other methods take and return it as a long.
                linhaBanco.setID(c.getInt(c.getColumnIndex(ElsaLixContract.Columns._ID)));
                linhaBanco.setIDFILME(c.getInt(c.getColumnIndex(ElsaLixContract.Columns.IDFILME)));
                linhaBanco.setIDVERSAO(c.getInt(c.getColumnIndex(ElsaLixContract.Columns.IDVERSAO)));
                linhaBanco.setTIMESTOP(c.getString(c.getColumnIndex(ElsaLixContract.Columns.TIMESTOP)));

                arraylist.add(linhaBanco);

            } while (c.moveToNext());
        }

        c.close();
        return arraylist;
    }

    // Pesquisa Id ElsaLix pelo Id Versao
    public long VerificaExisteIdVersaoBd(long id) {

        long resposta = 0;

        String colunas[] = new String[]{ElsaLixContract.Columns._ID};
        // Matches on idversao; if several rows share it, only the first returned row's _id is
        // used, and 0 means none was found.
        Cursor c = db.query(ElsaLixContract.TB_NAME, colunas, ElsaLixContract.Columns.IDVERSAO + " = ?", new String[]{String.valueOf(id)}, null, null, null);

        if (c.moveToFirst()) {
            resposta = c.getLong(c.getColumnIndex(ElsaLixContract.Columns._ID));
        }

        c.close();
        return resposta;
    }

    // Retorna o IDVersao pelo ID do banco
    public int RetornaIdVersao(long id) {

        int resposta = 0;

        String colunas[] = new String[]{ElsaLixContract.Columns.IDVERSAO};
        Cursor c = db.query(ElsaLixContract.TB_NAME, colunas, ElsaLixContract.Columns._ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);

        if (c.moveToFirst()) {
            // Returns 0 when the _id is absent.
            resposta = c.getInt(c.getColumnIndex(ElsaLixContract.Columns.IDVERSAO));
        }

        c.close();
        return resposta;
    }


    // Exclui um id pelo id
    public int ExcluiId(long id) {
        // Returns the number of rows deleted: 1 for an existing _id, 0 otherwise.
        return db.delete(ElsaLixContract.TB_NAME, ElsaLixContract.Columns._ID + " = ?", new String[]{String.valueOf(id)});
    }

}
