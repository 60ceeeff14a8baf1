/*
 * Checks that DAO writes and deletes aimed at an id with no row fail or change nothing, and that
 * apoio maps a stored row back to its movie id.
 */
package elsalix.coisasdaweb.com.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import elsalix.coisasdaweb.com.br.apoio.apoio;
import elsalix.coisasdaweb.com.br.data.ElsaLixDAO;

public class ElsaLixDAOTest extends AppTest {

    @Test
    public void anUnknownIdChangesNothing() {
        ElsaLixDAO dao = ElsaLixDAO.getInstance(app());
        // GravaFirstTime takes the movie id and then the version id, and returns the new row id;
        // here that is movie 1, version 11.
        long id = dao.GravaFirstTime(1, 11);
        dao.GravaTimeMovie(4000, id);

        // id + 1 has no row, so the update reports false, the delete count is 0, and the real row
        // keeps 4000.
        assertFalse(dao.GravaTimeMovie(9000, id + 1));
        assertEquals(0, dao.ExcluiId(id + 1));
        assertEquals(4000, dao.RetornaTimeStop(id));
        assertEquals(1, dao.RetornaListaFilmesAssitidos().size());
        // Version 12 was never stored, so the lookup gives 0.
        assertEquals(0, dao.VerificaExisteIdVersaoBd(12));
    }

    @Test
    public void theMovieOfAStoredRow() {
        long id = ElsaLixDAO.getInstance(app()).GravaFirstTime(3, 31);
        assertEquals(3, apoio.RetornaIdFilmeFromIdBd(id, app()));
    }
}
