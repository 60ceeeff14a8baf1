/*
 * Plain data holder for one film: an int id and text fields for name, description, image URL and
 * category, each text field paired with a PTBR counterpart. It has getters and setters only, with
 * no logic between them.
 */
package elsalix.coisasdaweb.com.br;

public class Filmes {
    /**
     * All text fields start as null and ID starts at 0 until a setter runs; setters store values
     * as given, with no checks.
     */
    private String NOME, NOMEPTBR, DESCR, DESCRPTBR,URLIMG, CATEG, CATEGPTBR;
    private int ID;

    /**
     * No-argument constructor, so an instance starts empty and is filled through the setters.
     */
    public Filmes(){}

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNOME() {
        return NOME;
    }

    public void setNOME(String NOME) {
        this.NOME = NOME;
    }

    public String getNOMEPTBR() {
        return NOMEPTBR;
    }

    public void setNOMEPTBR(String NOMEPTBR) {
        this.NOMEPTBR = NOMEPTBR;
    }

    public String getDESCR() {
        return DESCR;
    }

    public void setDESCR(String DESCR) {
        this.DESCR = DESCR;
    }

    public String getDESCRPTBR() {
        return DESCRPTBR;
    }

    public void setDESCRPTBR(String DESCRPTBR) {
        this.DESCRPTBR = DESCRPTBR;
    }

    public String getURLIMG() {
        return URLIMG;
    }

    public void setURLIMG(String URLIMG) {
        this.URLIMG = URLIMG;
    }

    public String getCATEG() {
        return CATEG;
    }

    public void setCATEG(String CATEG) {
        this.CATEG = CATEG;
    }

    public String getCATEGPTBR() {
        return CATEGPTBR;
    }

    public void setCATEGPTBR(String CATEGPTBR) {
        this.CATEGPTBR = CATEGPTBR;
    }
}
