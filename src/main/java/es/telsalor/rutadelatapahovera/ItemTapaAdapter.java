package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Adaptador de la lista de tapas: foto, nombre, tipo y establecimiento de cada tapa.
 */
public class ItemTapaAdapter extends AdaptadorItems<ItemTapa> {

	public ItemTapaAdapter(Activity activity, ArrayList<ItemTapa> items) {
		super(activity, items);
	}

	// El id de la fila es el de la tapa, que Tapas pasa a DescripcionTapa
	@Override
	public long getItemId(int position) {
		return items.get(position).getId();
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ItemTapa item = items.get(position);
		return fila(contentView, item.getRutaImagenTapa(), item.getNombreTapa(), item.getTipoTapa(), item.getEstablecimientoTapa());
	}
}
