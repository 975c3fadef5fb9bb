/*
 * Help screen with three example images. Each image writes an index (0, 1 or 2) under "numero" in
 * the "Ejecuciones" preferences and opens Principal, which reads that index to preload the
 * matching sample input. The options menu switches to the one-matrix or two-matrix screen.
 */
package es.galtanex.matroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

public class Ayuda extends Activity {

	/**
	 * Tappable example images whose click handlers differ only in the index they store.
	 */
	ImageView matriz_ejemplo, determinado, indeterminado;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_ayuda);
		
		matriz_ejemplo = (ImageView) findViewById(R.id.matriz_ejemplo);
		matriz_ejemplo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences ejec = getSharedPreferences("Ejecuciones", MODE_PRIVATE);
                
				SharedPreferences.Editor editor = ejec.edit();
				// Index 0 selects the sample matrix mixing decimals and fractions; commit() writes
				// synchronously, so the value is stored before Principal's onCreate reads it.
				editor.putInt("numero", 0);
				editor.commit();
				Intent actividad = new Intent(Ayuda.this, Principal.class);
	        	startActivity(actividad);
	        	// finish() takes the help screen off the back stack, so Back from Principal does
	        	// not return here.
	        	finish();
			}
		});
		
		determinado = (ImageView) findViewById(R.id.sistema_determinado);
		determinado.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences ejec = getSharedPreferences("Ejecuciones", MODE_PRIVATE);
                
				SharedPreferences.Editor editor = ejec.edit();
				// Index 1 makes Principal load a 3x4 augmented system and preselect the
				// solve-system action.
				editor.putInt("numero", 1);
				editor.commit();
				Intent actividad = new Intent(Ayuda.this, Principal.class);
	        	startActivity(actividad);
	        	finish();
			}
		});
		
		indeterminado = (ImageView) findViewById(R.id.sistema_indeterminado);
		indeterminado.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences ejec = getSharedPreferences("Ejecuciones", MODE_PRIVATE);
                
				SharedPreferences.Editor editor = ejec.edit();
				// Index 2 loads a 2x4 augmented system, also with the solve action preselected.
				editor.putInt("numero", 2);
				editor.commit();
				Intent actividad = new Intent(Ayuda.this, Principal.class);
	        	startActivity(actividad);
	        	finish();
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_ayuda, menu);
        
		return true;
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Obtenemos la actividad que hay que ejecutar segun la selección
        boolean consumido=true;
        
        Intent actividad;
        
        int id = item.getItemId();
        // Each handled item starts its target screen and finishes this one; unknown ids go to the
        // framework, whose return value is passed back.
        switch(id)
        {
		    case R.id.una_matriz:
		    	actividad = new Intent(this, Principal.class);
		    	startActivity(actividad);
		    	finish();
			    break;
			    
		    case R.id.dos_matrices:
		    	actividad = new Intent(this, Multiples.class);
		    	startActivity(actividad);
		    	finish();
			    break;
			    
		    default:
		    	consumido=super.onOptionsItemSelected(item);
        }
        return consumido; 
    }
	
}
