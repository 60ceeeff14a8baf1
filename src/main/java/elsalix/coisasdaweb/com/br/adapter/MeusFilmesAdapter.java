/*
 * Lists ElsaLixClass records, showing each record's film name and stored stop time. For every row
 * the film id is resolved against MainActivity.listafilmes through apoio.RetornaDadosFilme, and
 * the name field is chosen by the static MainActivity.linguage. The stop time string is read as
 * milliseconds and formatted as hh:mm:ss, falling back to 00:00:00 when it is not a number. Row
 * views are recycled through a tagged ViewHolder and striped by position parity.
 */
package elsalix.coisasdaweb.com.br.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import elsalix.coisasdaweb.com.br.Filmes;
import elsalix.coisasdaweb.com.br.MainActivity;
import elsalix.coisasdaweb.com.br.R;
import elsalix.coisasdaweb.com.br.apoio.apoio;
import elsalix.coisasdaweb.com.br.data.ElsaLixClass;

public class MeusFilmesAdapter extends BaseAdapter {
    private List<ElsaLixClass> lista;
    private Context context;
    private LayoutInflater inflater;

    public MeusFilmesAdapter(List<ElsaLixClass> lista, Context context)
    {
        this.lista = lista;
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public Object getItem(int i) {
        return lista.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the record's own ID, not the film id; apoio.RetornaIdFilmeFromIdBd maps
        // such an id back to its film.
        return lista.get(i).getID();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (view == null){
            view = inflater.inflate(R.layout.meusfilmesadapter_layout, viewGroup, false);

            viewHolder = new ViewHolder();

            viewHolder.txtNomeFilme = view.findViewById(R.id.ad_nomefilme);
            viewHolder.txtTime = view.findViewById(R.id.ad_time);

            view.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder) view.getTag();
        }

        ElsaLixClass linhaBanco = lista.get(i);
        // Each bind does a linear scan of the loaded film list, once per visible row.
        Filmes filmes = apoio.RetornaDadosFilme(linhaBanco.getIDFILME());

        if (MainActivity.linguage.equals("pt"))
            viewHolder.txtNomeFilme.setText(filmes.getNOMEPTBR());
        else
            viewHolder.txtNomeFilme.setText(filmes.getNOME());

        try
        {
            // TIMESTOP is parsed as an int of milliseconds; for example "3725000" is 3725 s, shown
            // as 01:02:05.
            viewHolder.txtTime.setText(apoio.MillisToTime(Integer.parseInt(linhaBanco.getTIMESTOP())));
        }catch (NumberFormatException ex){
            ex.printStackTrace();
            // The text is set explicitly here so a recycled row never keeps the previous row's
            // time.
            viewHolder.txtTime.setText("00:00:00");
        }

        // Even positions get colorSecundary and odd ones colorTerciary, matching the other list
        // adapters.
        if (i % 2 == 0)
            view.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.colorSecundary));
        else
            view.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.colorTerciary));

        return view;
    }

    private static class ViewHolder{
        TextView txtNomeFilme;
        TextView txtTime;
    }
}
