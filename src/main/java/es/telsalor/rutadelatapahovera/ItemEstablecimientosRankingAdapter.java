/*
 * Renders each establishment-ranking row through AdaptadorItems.fila: the photo, the name, and
 * then the vote count and grade as labelled texts.
 */
package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Adaptador del ranking de establecimientos: foto, nombre, número de votos y nota de cada uno.
 */
public class ItemEstablecimientosRankingAdapter extends AdaptadorItems<ItemEstablecimientosRanking> {

	public ItemEstablecimientosRankingAdapter(Activity activity, ArrayList<ItemEstablecimientosRanking> items) {
		super(activity, items);
	}

	@Override
	public long getItemId(int position) {
		// Returns the establishment id, which RankingTest checks in ranked order.
		return items.get(position).getId();
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ItemEstablecimientosRanking item = items.get(position);
		// The votes and grade are concatenated into the second and third text slots, so the row
		// reads, for example, "Nota: 9.0".
		return fila(contentView, item.getRutaImagenEstablecimiento(), item.getNombreEstablecimiento(),
				"Votos: " + item.getVotosEstablecimiento(), "Nota: " + item.getNotaEstablecimiento());
	}
}
