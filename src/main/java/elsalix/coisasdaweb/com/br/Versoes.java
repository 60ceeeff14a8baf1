/*
 * Plain data object for one version, built with the no-argument constructor and filled through the
 * setters. Callers choose between the default and the PTBR getter themselves, because nothing here
 * looks at the language.
 */
package elsalix.coisasdaweb.com.br;

/**
 * Holder for one version of a movie. Audio and subtitle have a default and a PTBR variant, so
 * callers pick one by language. Setters store values as given.
 */
public class Versoes {
    /**
     * Every string stays null until its setter runs, so a getter returns null for a field that was
     * never filled.
     */
    private String ID_YOUTUBE, DURACAO, AUDIO, AUDIOPTBR, LEGENDA, LEGENDAPTBR, DESCR_PTBR, DESCR_ENG;
    /**
     * Ids never set read as 0.
     */
    private int ID_VERSAO, ID_FILME;

    public Versoes(){}

    public int getID_VERSAO() {
        return ID_VERSAO;
    }

    public void setID_VERSAO(int ID_VERSAO) {
        this.ID_VERSAO = ID_VERSAO;
    }

    public int getID_FILME() {
        return ID_FILME;
    }

    public void setID_FILME(int ID_FILME) {
        this.ID_FILME = ID_FILME;
    }

    public String getID_YOUTUBE() {
        return ID_YOUTUBE;
    }

    public void setID_YOUTUBE(String ID_YOUTUBE) {
        this.ID_YOUTUBE = ID_YOUTUBE;
    }

    public String getDURACAO() {
        return DURACAO;
    }

    public void setDURACAO(String DURACAO) {
        this.DURACAO = DURACAO;
    }

    public String getAUDIO() {
        return AUDIO;
    }

    public void setAUDIO(String AUDIO) {
        this.AUDIO = AUDIO;
    }

    public String getAUDIOPTBR() {
        return AUDIOPTBR;
    }

    public void setAUDIOPTBR(String AUDIOPTBR) {
        this.AUDIOPTBR = AUDIOPTBR;
    }

    public String getLEGENDA() {
        return LEGENDA;
    }

    public void setLEGENDA(String LEGENDA) {
        this.LEGENDA = LEGENDA;
    }

    public String getLEGENDAPTBR() {
        return LEGENDAPTBR;
    }

    public void setLEGENDAPTBR(String LEGENDAPTBR) {
        this.LEGENDAPTBR = LEGENDAPTBR;
    }

    public void setDESCR_PTBR(String DESCR_PTBR) {
        this.DESCR_PTBR = DESCR_PTBR;
    }

    public void setDESCR_ENG(String DESCR_ENG) {
        this.DESCR_ENG = DESCR_ENG;
    }
}
