package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Adaptador de la lista de establecimientos: foto, nombre y dirección de cada uno.
 */
public class ItemEstablecimientosAdapter extends AdaptadorItems<ItemEstablecimientos> {

	public ItemEstablecimientosAdapter(Activity activity, ArrayList<ItemEstablecimientos> items) {
		super(activity, items);
	}

	// El id de la fila es el del establecimiento, que Establecimientos pasa a DescripcionEstablecimiento
	@Override
	public long getItemId(int position) {
		return items.get(position).getId();
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ItemEstablecimientos item = items.get(position);
		return fila(contentView, item.getRutaImagenEstablecimiento(), item.getNombreEstablecimiento(), item.getTipoEstablecimiento());
	}
}
