/*
 * Adapts a list of Filmes to a list view, one row per film showing name, shortened description and
 * category. The language code given at construction picks the field set: "pt" shows the PTBR
 * fields, any other value the default ones. Rows are recycled through a ViewHolder kept in the
 * view's tag, and alternate rows get two background colours by position parity.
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
import elsalix.coisasdaweb.com.br.R;
import elsalix.coisasdaweb.com.br.apoio.apoio;

public class FilmesAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<Filmes> listFilmes;
    /**
     * Compared with "pt" on every bind, so it must not be null.
     */
    private String linguage;

	public FilmesAdapter(Context context, List<Filmes> listdados, String linguage) {
		this.context = context;
		this.listFilmes = listdados;
        this.linguage = linguage;

		inflater = LayoutInflater.from(context);
	}


	@Override
	public int getCount() {
		return listFilmes.size();
	}

	@Override
	public Object getItem(int i) {
		return listFilmes.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The film ID doubles as the row id, so click handlers receive it directly as their id
		// argument.
		return listFilmes.get(i).getID();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// A new row is inflated and its three TextViews are looked up once; a recycled row gets
		// its holder back from the tag and skips findViewById.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.mainadapter_layout, parent, false);

			viewHolder = new ViewHolder();

			viewHolder.txtNome = convertView.findViewById(R.id.nomeTxt);
			viewHolder.txtDescr = convertView.findViewById(R.id.descrTxt);
			viewHolder.txtCateg = convertView.findViewById(R.id.categTxt);

			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (ViewHolder) convertView.getTag();

		Filmes filmes = listFilmes.get(position);

        if (!linguage.equals("pt")){
            viewHolder.txtNome.setText(filmes.getNOME());
            // apoio.RetornaDescrAbreviada cuts descriptions longer than 100 characters to 100 plus
            // "...".
            viewHolder.txtDescr.setText(apoio.RetornaDescrAbreviada(filmes.getDESCR()));
            viewHolder.txtCateg.setText(filmes.getCATEG());
        }else{
            viewHolder.txtNome.setText(filmes.getNOMEPTBR());
            viewHolder.txtDescr.setText(apoio.RetornaDescrAbreviada(filmes.getDESCRPTBR()));
            viewHolder.txtCateg.setText(filmes.getCATEGPTBR());
        }

		// Even positions (0, 2, ...) get colorSecundary and odd ones colorTerciary; both branches
		// set a colour because a recycled row would otherwise keep the stripe of its previous
		// position.
		if (position % 2 == 0)
			convertView.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.colorSecundary));
		else
			convertView.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.colorTerciary));

		return convertView;
	}

	private static class ViewHolder{
        public TextView txtNome;
        public TextView txtDescr;
        public TextView txtCateg;

    }
}
