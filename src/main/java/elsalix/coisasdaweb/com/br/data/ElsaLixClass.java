package elsalix.coisasdaweb.com.br.data;

// Classe para montar meus arrays
public class ElsaLixClass {

    /**
     * One row of tb_mymovies. TIMESTOP is held as a String, although GravaTimeMovie writes it as
     * an int of milliseconds.
     */
    private int ID;
    private int IDFILME;
    private int IDVERSAO;
    private String TIMESTOP;

    // Campos do banco
    public int getID() {
        return ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public int getIDFILME() {
        return IDFILME;
    }

    public void setIDFILME(int idfilme) {
        this.IDFILME = idfilme;
    }

    public int getIDVERSAO() {
        return IDVERSAO;
    }

    public void setIDVERSAO(int idversao) {
        this.IDVERSAO = idversao;
    }

    public String getTIMESTOP() {
        return TIMESTOP;
    }

    public void setTIMESTOP(String timestop) {
        this.TIMESTOP = timestop;
    }

}
