package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Base de los adaptadores de las listas: cada fila (layout itemlista) lleva la imagen del item y
 * hasta tres textos.
 */
public abstract class AdaptadorItems<T> extends BaseAdapter {

	protected Activity activity;
	protected ArrayList<T> items;

	public AdaptadorItems(Activity activity, ArrayList<T> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	// Rellena la fila con la imagen de ruta "drawable/<nombre>" y los textos dados
	protected View fila(View contentView, String rutaImagen, String... textos) {
		View vi = contentView;
		if (contentView == null) {
			vi = activity.getLayoutInflater().inflate(R.layout.itemlista, null);
		}
		ImageView image = (ImageView) vi.findViewById(R.id.ivItem);
		image.setImageResource(activity.getResources().getIdentifier(rutaImagen, null, activity.getPackageName()));

		int[] ids = {R.id.tvItem1, R.id.tvItem2, R.id.tvItem3};
		for (int i = 0; i < ids.length; i++) {
			((TextView) vi.findViewById(ids[i])).setText(i < textos.length ? textos[i] : "");
		}
		return vi;
	}
}
