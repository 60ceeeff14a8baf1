/*
 * Shared static helpers over the in-memory film and version lists kept in MainActivity.listafilmes
 * and MainActivity.listaversoes: lookups by id, a name search, description shortening and time
 * formatting, plus navigation that starts VersoesLista, YouTubeActivity, AdMobActivity or
 * NoConnection. VerificaRefreshListFilms compares the highest local film id with the server's on a
 * worker thread and, when the server is ahead, downloads and parses both lists and swaps them in
 * on the main thread. Lookups return null, "" or -1 while the lists are not loaded, so callers
 * cannot assume a match.
 */
package elsalix.coisasdaweb.com.br.apoio;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.HashMap;

import elsalix.coisasdaweb.com.br.AdMobActivity;
import elsalix.coisasdaweb.com.br.Filmes;
import elsalix.coisasdaweb.com.br.MainActivity;
import elsalix.coisasdaweb.com.br.NoConnection;
import elsalix.coisasdaweb.com.br.Versoes;
import elsalix.coisasdaweb.com.br.VersoesLista;
import elsalix.coisasdaweb.com.br.YouTubeActivity;
import elsalix.coisasdaweb.com.br.data.ElsaLixClass;
import elsalix.coisasdaweb.com.br.data.ElsaLixDAO;

public class apoio {

    /**
     * Every request goes to this endpoint; the "busca" parameter selects the reply (max_idfilme,
     * inicio or versoes).
     */
    static String URL_WS = "http://filmes.example/ws.php";

    static final String authorizedEntity = "filmes.example";
    static final String scope = "GCM";

    /**
     * Strings of up to 100 characters come back unchanged; longer ones keep the first 100 plus
     * "...", so 150 characters become 103. A null argument throws NullPointerException.
     */
    public static String RetornaDescrAbreviada(String descr)
    {
        if (descr.length() <= 100)
            return descr;

        return descr.substring(0, 100) + "...";
    }

    /**
     * Case-insensitive substring match on the PTBR name only, whatever the current language; an
     * empty term matches every film, and results keep the input order.
     */
    public static ArrayList<Filmes> RetornaListaFilmesBusca(String busca, ArrayList<Filmes> listaSolicitada)
    {
        ArrayList<Filmes> listaRetornada = new ArrayList<>();

        for (Filmes filmes : listaSolicitada)
        {
            if (filmes.getNOMEPTBR().toLowerCase().contains(busca.toLowerCase()))
                listaRetornada.add(filmes);
        }

        return listaRetornada;
    }

    /**
     * Linear scan with the id cast to int; returns null only when films are not loaded, and a
     * newly created Filmes when no film has the id.
     */
    public static Filmes RetornaDadosFilme(long idFilme)
    {
        if (MainActivity.listafilmes == null)
            return null;

        Filmes filmes = new Filmes();

        for (Filmes f : MainActivity.listafilmes)
        {
            if (f.getID() == (int)idFilme)
            {
                filmes = f;
                break;
            }
        }

        return filmes;
    }

    /**
     * Collects every version whose ID_FILME matches, in list order; an empty list means the film
     * has no versions, null that versions are not loaded.
     */
    public static ArrayList<Versoes> RetornaVersoesFilme(long idFilme)
    {
        if (MainActivity.listaversoes == null)
            return null;

        ArrayList<Versoes> listaRetornada = new ArrayList<Versoes>();

        for (Versoes versoes : MainActivity.listaversoes)
        {
            if (versoes.getID_FILME() == (int)idFilme)
                listaRetornada.add(versoes);
        }

        return listaRetornada;
    }

    /**
     * Returns "" both when versions are not loaded and when no version has the id, so callers
     * cannot tell the two apart.
     */
    public static String RetornaIdYouTubeVersao(long idVersao)
    {
        if (MainActivity.listaversoes == null)
            return "";

        String idYoutube = "";

        for (Versoes v : MainActivity.listaversoes)
        {
            if (v.getID_VERSAO() == (int)idVersao)
            {
                idYoutube = v.getID_YOUTUBE();
                break;
            }
        }

        return idYoutube;
    }

    /**
     * Returns -1 when either list is missing and 0 when no version matched; VersaoNotification
     * treats both as "do nothing" through its <= 0 check.
     */
    public static int RetornaIdFilmeFromIdVersao(int idVersao)
    {
        if (MainActivity.listaversoes == null)
            return -1;

        if (MainActivity.listafilmes == null)
            return -1;

        int idFilme = 0;

        for (Versoes v : MainActivity.listaversoes)
        {
            if (v.getID_VERSAO() == idVersao)
            {
                idFilme = v.getID_FILME();
                break;
            }
        }

        return idFilme;
    }

    // hours are not wrapped at 24
    public static String MillisToTime(int timeMillis)
    {
        // Integer division drops leftover milliseconds; for example 90061000 ms is 90061 s, giving
        // 25 h, a rest of 61 s, 1 min and 1 s, printed "25:01:01".
        long totalSeconds = timeMillis / 1000;
        int hour = (int) (totalSeconds / 3600L);
        long rest = totalSeconds - hour * 3600;
        int minute = (int) (rest / 60L);

        return String.format("%02d:%02d:%02d", hour, minute, (int) (rest - minute * 60));
    }

    /**
     * Opens VersoesLista for a film with its id as an int in "IDFILME", plus the name and
     * description in the current language and the image URL, all taken from the loaded film list.
     */
    public static void ClickFilme(long idFilme, Context context)
    {
        Intent intent = new Intent(context, VersoesLista.class);
        intent.putExtra("IDFILME", (int)idFilme);

        String nome = "", descr = "";
        Filmes filmes = apoio.RetornaDadosFilme(idFilme);

        if (MainActivity.linguage.equals("pt"))
        {
            nome = filmes.getNOMEPTBR();
            descr = filmes.getDESCRPTBR();
        }
        else
        {
            nome = filmes.getNOME();
            descr = filmes.getDESCR();
        }

        intent.putExtra("NOME", nome);
        intent.putExtra("DESCR", descr);
        intent.putExtra("URL_IMG", filmes.getURLIMG());

        context.startActivity(intent);
    }

    /**
     * Routes a version chosen from a notification: with no network it opens NoConnection; if the
     * version maps to no film it does nothing; if a saved row exists for the version
     * (VerificaExisteIdVersaoBd > 0) it opens YouTubeActivity with that row id, otherwise
     * AdMobActivity with the version and film ids.
     */
    public static void VersaoNotification(long idVersao, Context context)
    {
        String id_youtube = RetornaIdYouTubeVersao(idVersao);
        long idTabela = ElsaLixDAO.getInstance(context).VerificaExisteIdVersaoBd(idVersao);

        if (!HttpHelper.isNetworkAvailable(context)){
            EnviaActivityNoConnection(context);
            return;
        }

        int idFilmeRetornado = apoio.RetornaIdFilmeFromIdVersao((int)idVersao);
        if (idFilmeRetornado <= 0)
            return;

        if (idTabela > 0){
            Intent intent = new Intent(context, YouTubeActivity.class);
            intent.putExtra("id_youtube", id_youtube);
            intent.putExtra("id", idTabela);

            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, AdMobActivity.class);
            intent.putExtra("id_youtube", id_youtube);
            intent.putExtra("id_versao", (int)idVersao);
            intent.putExtra("id_filme", idFilmeRetornado);

            context.startActivity(intent);
        }
    }

    public static void EnviaActivityNoConnection(Context context)
    {
        Intent intent = new Intent(context, NoConnection.class);
        context.startActivity(intent);
    }

    public static void RetornaTokenFirebase()
    {
        // Asynchronous: MainActivity.tokenFirebase is set only when the success callback runs, and
        // a failed request leaves it as it was because only a success listener is attached.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                Log.i("TOKEN", "Token received");
                MainActivity.tokenFirebase = instanceIdResult.getToken();
            }
        });
    }

    /**
     * Maps a saved row id to its film id, or -1 when no such row exists.
     */
    public static int RetornaIdFilmeFromIdBd(long idLinhaBanco, Context context)
    {
        ElsaLixClass linhaBanco = ElsaLixDAO.getInstance(context).RetornaDadosId(idLinhaBanco);
        if (linhaBanco == null)
            return -1;
        else
            return linhaBanco.getIDFILME();
    }

    /**
     * Returns the highest film ID, or 0 for an empty list; the film list must already be loaded.
     */
    private static int RetornaMaxIdFilme()
    {
        int maxIdFilme = 0;

        for (Filmes filmes : MainActivity.listafilmes)
        {
            if (filmes.getID() > maxIdFilme)
                maxIdFilme = filmes.getID();
        }

        return maxIdFilme;
    }

    // reloads films and versions from the server when it has a newer film than the local list
    public static void VerificaRefreshListFilms()
    {
        // Read on the calling thread before the worker starts, so the comparison uses the list as
        // it was at call time.
        int max_listapp = RetornaMaxIdFilme();

        Thread threadChamadaHttp = new Thread(new Runnable() {
            @Override
            public void run() {

                int maxIdFilmeServidor = 0;

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("busca", "max_idfilme");
                String retorno = HttpHelper.ChamadaHttp(URL_WS, map);

                try {
                    // A null or non-numeric reply such as "erro" throws NumberFormatException,
                    // caught below, so no refresh happens.
                    maxIdFilmeServidor = Integer.parseInt(retorno);

                    // For example a local maximum of 40 and a server value of 42 triggers a
                    // reload, while a server value of 40 or 0 leaves the lists alone.
                    if (maxIdFilmeServidor > 0 && maxIdFilmeServidor > max_listapp) {
                        String[] listaRetornos = new String[2];

                        HashMap<String, String> map2 = new HashMap<String, String>();
                        map2.put("busca", "inicio");
                        listaRetornos[0] = HttpHelper.ChamadaHttp(URL_WS, map2);

                        HashMap<String, String> map3 = new HashMap<String, String>();
                        map3.put("busca", "versoes");
                        listaRetornos[1] = HttpHelper.ChamadaHttp(URL_WS, map3);

                        // A failed download or an "erro" reply for either list aborts without
                        // touching the current lists.
                        if (listaRetornos[0] == null || listaRetornos[1] == null)
                            return;

                        if (listaRetornos[0].equals("erro") || listaRetornos[1].equals("erro"))
                            return;

                        JsonHelper jsonHelper = new JsonHelper();

                        ArrayList<Filmes> listarecebida = jsonHelper.ConstroiListaFilmes(listaRetornos[0]);
                        if (listarecebida == null)
                            return;

                        ArrayList<Versoes> listaVersoesRecebida = jsonHelper.ConstroiListaVersoes(listaRetornos[1]);
                        if (listaVersoesRecebida == null)
                            return;

                        // both lists are swapped together on the UI thread, which reads them
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.listafilmes = listarecebida;
                                MainActivity.listaversoes = listaVersoesRecebida;
                            }
                        });
                    }
                }catch (NumberFormatException ex){
                    ex.printStackTrace();
                }
            }
        });

        // Returns at once; the lists change later, when the runnable posted to the main thread
        // runs.
        threadChamadaHttp.start();
    }
}
