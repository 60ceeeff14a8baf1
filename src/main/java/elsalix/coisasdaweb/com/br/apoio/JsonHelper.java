/*
 * Parses the server's JSON array responses into lists of Filmes or Versoes, one object per array
 * element, copying each field by its upper-case key. Both methods are all or nothing: a missing
 * key, a wrong type or malformed text throws JSONException, which is logged and turned into a null
 * return, never a partial list. An empty array "[]" gives an empty list.
 * apoio.VerificaRefreshListFilms calls both and drops the refresh when either returns null.
 */
package elsalix.coisasdaweb.com.br.apoio;

import java.util.ArrayList;

import elsalix.coisasdaweb.com.br.Filmes;
import elsalix.coisasdaweb.com.br.Versoes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
    public JsonHelper()
    {

    }

    public ArrayList<Filmes> ConstroiListaFilmes(String json)
    {
        try {
            // The whole response must be a JSON array; an object or plain text such as "erro"
            // fails here and leads to the null return.
            JSONArray jsonArray = new JSONArray(json);

            // cria a lista que sera retornada
            ArrayList<Filmes> listaDados = new ArrayList<Filmes>();
            JSONObject jsonObject;

            int totalLinhas = jsonArray.length();

            for (int i = 0; i < totalLinhas; i++) {
                // pega um jsonObject da lista
                jsonObject = jsonArray.getJSONObject(i);
                Filmes filmes = new Filmes();

                //preenche todos os campos necessarios
                filmes.setID(jsonObject.getInt("ID"));
                // getString throws when a key is absent, so every film element must carry all
                // eight fields, including both language variants of name, description and
                // category.
                filmes.setNOME(jsonObject.getString("NOME"));
                filmes.setNOMEPTBR(jsonObject.getString("NOME_PTBR"));
                filmes.setDESCR(jsonObject.getString("DESCR"));
                filmes.setDESCRPTBR(jsonObject.getString("DESCR_PTBR"));
                filmes.setURLIMG(jsonObject.getString("URL_IMG"));
                filmes.setCATEG(jsonObject.getString("CATEG"));
                filmes.setCATEGPTBR(jsonObject.getString("CATEG_PTBR"));

                //adiciona o objeto a lista
                listaDados.add(filmes);
            }
            return listaDados;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public ArrayList<Versoes> ConstroiListaVersoes(String json)
    {
        try {
            // Same contract as for films: a top-level array is required, otherwise JSONException
            // and null.
            JSONArray jsonArray = new JSONArray(json);

            // cria a lista que sera retornada
            ArrayList<Versoes> listaDados = new ArrayList<Versoes>();
            JSONObject jsonObject;

            int totalLinhas = jsonArray.length();

            for (int i = 0; i < totalLinhas; i++) {
                // pega um jsonObject da lista
                jsonObject = jsonArray.getJSONObject(i);
                Versoes versoes = new Versoes();

                //preenche todos os campos necessarios
                versoes.setID_VERSAO(jsonObject.getInt("ID_VERSAO"));
                // ID_FILME links the version to a Filmes ID; apoio.RetornaVersoesFilme filters on
                // it.
                versoes.setID_FILME(jsonObject.getInt("ID_FILME"));
                versoes.setID_YOUTUBE(jsonObject.getString("ID_YOUTUBE"));
                // DURACAO is kept as a string and shown unchanged by VersoesAdapter.
                versoes.setDURACAO(jsonObject.getString("DURACAO"));
                versoes.setAUDIO(jsonObject.getString("AUDIO"));
                // The audio and subtitle keys have no underscore (AUDIOPTBR, LEGENDAPTBR) while
                // the description keys do (DESCR_PTBR, DESCR_ENG); keys must match the server's
                // exactly.
                versoes.setAUDIOPTBR(jsonObject.getString("AUDIOPTBR"));
                versoes.setLEGENDA(jsonObject.getString("LEGENDA"));
                versoes.setLEGENDAPTBR(jsonObject.getString("LEGENDAPTBR"));
                versoes.setDESCR_PTBR(jsonObject.getString("DESCR_PTBR"));
                versoes.setDESCR_ENG(jsonObject.getString("DESCR_ENG"));

                //adiciona o objeto a lista
                listaDados.add(versoes);
            }
            return listaDados;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
