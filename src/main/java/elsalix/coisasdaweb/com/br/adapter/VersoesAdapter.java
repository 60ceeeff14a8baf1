/*
 * Shows a film's versions in a list, one row each with subtitle, audio and duration. The language
 * code passed to the constructor picks the subtitle and audio text: "pt" uses the PTBR fields and
 * anything else the default ones, while duration is shown as is in both cases. Rows are recycled
 * through a ViewHolder kept in the view tag and striped by position parity like the other list
 * adapters.
 */
package elsalix.coisasdaweb.com.br.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import elsalix.coisasdaweb.com.br.R;
import elsalix.coisasdaweb.com.br.Versoes;

public class VersoesAdapter extends BaseAdapter {
	private ArrayList<Versoes> list_versoes;
	private LayoutInflater inflater;
	private Context context;
    private String linguage;

	public VersoesAdapter(ArrayList<Versoes> list_versoes, Context context, String linguage) {
		this.list_versoes = list_versoes;
        this.context = context;
        this.linguage = linguage;

		inflater = LayoutInflater.from(context);
	}


	@Override
	public int getCount() {
		return list_versoes.size();
	}

	@Override
	public Object getItem(int i) {
		return list_versoes.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The version id serves as row id, so item clicks receive it directly, as
		// apoio.VersaoNotification and RetornaIdYouTubeVersao expect.
		return list_versoes.get(i).getID_VERSAO();
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// Views are inflated and looked up only for new rows; recycled rows get their holder back
		// from the tag.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.versionadapter_layout, parent, false);

			viewHolder = new ViewHolder();

			viewHolder.txtLegenda = convertView.findViewById(R.id.txtLegenda);
			viewHolder.txtAudio = convertView.findViewById(R.id.txtAudio);
			viewHolder.txtDuracao = convertView.findViewById(R.id.txtDuracao);

			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (ViewHolder) convertView.getTag();

        Versoes versoes = list_versoes.get(i);

        if (!linguage.equals("pt")){
            viewHolder.txtLegenda.setText(versoes.getLEGENDA());
            viewHolder.txtAudio.setText(versoes.getAUDIO());
        }
        else
        {
            viewHolder.txtLegenda.setText(versoes.getLEGENDAPTBR());
            viewHolder.txtAudio.setText(versoes.getAUDIOPTBR());
        }
		// Set outside the language branch because duration has no per-language variant.
		viewHolder.txtDuracao.setText(versoes.getDURACAO());

        // Both branches set a colour so a recycled row never keeps the stripe from its previous
        // position.
        if (i % 2 == 0)
            convertView.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.colorSecundary));
        else
            convertView.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.colorTerciary));

		return convertView;
	}

	private static class ViewHolder{
		public TextView txtLegenda;
		public TextView txtAudio;
		public TextView txtDuracao;
	}
}
