/*
 * Names the SQLite table and its four columns as package-private constants that ElsaLixDAO uses to
 * build its queries.
 */
package elsalix.coisasdaweb.com.br.data;

public class ElsaLixContract {

    static final String TB_NAME = "tb_mymovies";

    // Inner class that defines the table contents
    static final class Columns {

        static final String _ID = "_id";
        static final String IDFILME = "idfilme";
        static final String IDVERSAO = "idversao";
        static final String TIMESTOP = "timestop";
    }
}
