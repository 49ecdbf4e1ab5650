package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Adaptador del ranking de tapas: foto, nombre, número de votos y nota de cada tapa.
 */
public class ItemTapasRankingAdapter extends AdaptadorItems<ItemTapasRanking> {

	public ItemTapasRankingAdapter(Activity activity, ArrayList<ItemTapasRanking> items) {
		super(activity, items);
	}

	// El id de la fila es el de la tapa, que TapasRanking busca al pulsarla
	@Override
	public long getItemId(int position) {
		return items.get(position).getId();
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ItemTapasRanking item = items.get(position);
		return fila(contentView, item.getRutaImagenTapa(), item.getNombreTapa(),
				"Votos: " + item.getVotosTapa(), "Nota: " + item.getNotaTapa());
	}
}
