/*
 * Reads movies, showtimes, complexes, media and purchase data from the app's local SQLite database
 * and turns the rows into the data objects the screens use; `db` and `context` are not declared
 * here, so they come from `AbstractDAO`. Most listing queries join Cartelera with Pelicula and
 * Complejo and take -1 as the complex id meaning every complex. They hide showtimes that began
 * more than eleven minutes ago by comparing against the current time shifted back eleven minutes.
 * Searches wrap the term in % wildcards and, like most methods, report failures to Crashlytics and
 * return what they collected instead of throwing. `idPais` must be set before `busquedaPelicula`
 * for the art-house results, and `obtieneInfoCompra` also writes the complex location and movie
 * duration into the "cinepolis" shared preferences.
 */
package com.ia.cinepolis.android.smartphone.db.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.format.Time;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.ia.cinepolis.android.smartphone.data.Cartelera;
import com.ia.cinepolis.android.smartphone.data.Ciudades;
import com.ia.cinepolis.android.smartphone.data.Funcion;
import com.ia.cinepolis.android.smartphone.data.InfoCompra;
import com.ia.cinepolis.android.smartphone.data.Pelicula;
import com.ia.cinepolis.android.smartphone.data.PeliculaEnCartelera;
import com.ia.cinepolis.android.smartphone.data.PeliculaSimple;
import com.ia.cinepolis.android.smartphone.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The Class CarteleraDAO.
 */
public class CarteleraDAO extends AbstractDAO{

    /**
     * The cartelera.
     */
    ArrayList<Cartelera> cartelera = null;
    /**
     * Country id read only by `busquedaPelicula`, where the value 1 adds art-house matches; as an
     * int field it stays 0 until `setIdPais` is called.
     */
    private int idPais;
    /**
     * Assigned only inside `obtieneInfoCompra`; until then it is null.
     */
    private SharedPreferences preferences;
    /**
     * Editor that `saveLocation` and `saveDuration` write through; it exists only after
     * `obtieneInfoCompra` creates it, and nothing is stored until that method commits.
     */
    private SharedPreferences.Editor editor;
    
    /**
     * Instantiates a new cartelera dao.
     *
     * @param context the context
     */
    
    public CarteleraDAO(Context context) {
		// The superclass keeps the context and provides the database handle that every query below
		// uses.
		super(context);
	}
    
    public int getIdPais() {
		return idPais;
	}

	/**
	 * Call this before `busquedaPelicula` when art-house titles should be part of a search.
	 */
	public void setIdPais(int idPais) {
		this.idPais = idPais;
	}
	
	/**
	 * Funcion que devuelve las peliculas de un complejo.
	 *
	 * @param idComplejo the id complejo
	 * @return the array list< pelicula simple>
	 */
	public ArrayList<PeliculaSimple> peliculasComplejo(int idComplejo, boolean esVIP){
	    // `selection` becomes the WHERE body; placeholder order in it must match the argument
	    // array built further down.
	    String selection="";
	    String[] selectionArgs=null;
	    // -1 means no complex filter; any other value adds an IdComplejo placeholder that must be
	    // bound before the cutoff time.
	    if(idComplejo!=-1){
	        // This array is replaced once the cutoff time is known, so only the position of the
	        // complex id matters here.
	        selectionArgs=new String[]{""+idComplejo};
	    }
	    if(idComplejo!=-1){
            selection+=" IdComplejo=?";
        }
	    // A non-empty selection here means the complex condition exists, so the subquery
	    // conditions must be joined to it with and.
	    if(selection.length()>0){
	    	selection+=" and ";
	    }
		
		// Formats the cutoff with minute precision for the DATETIME(?) placeholder, using the
		// default locale.
		SimpleDateFormat formato= new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
	    // Leaves out movies that PeliculaMuestra lists with EnCartelera=0, so titles marked there
	    // as outside the regular billboard do not appear.
	    selection += " Pelicula.Id NOT IN (SELECT IdPelicula FROM PeliculaMuestra WHERE PeliculaMuestra.EnCartelera=0)";
	    // Keeps only movies with at least one Cartelera row whose date joined to its time, passed
	    // through SQLite DATETIME, is at or after the cutoff.
	    selection += " AND Pelicula.Id IN (SELECT Cartelera.IdPelicula FROM Cartelera WHERE ";
	    selection += " DATETIME(Cartelera.Fecha || Cartelera.Horario) >= DATETIME(?)";
	    selection += ")";
	    
	    Calendar calendar=Calendar.getInstance();
		// The cutoff is now minus 11 minutes, so a showing that started a little earlier still
		// counts: at 18:30 the bound is 18:19 and an 18:20 showtime keeps its movie listed.
		calendar.add(Calendar.MINUTE, -11);
		
		// Rebuilds the arguments in placeholder order: complex id first when filtering, then the
		// cutoff text.
		if(idComplejo==-1){
	        selectionArgs=new String[]{formato.format(calendar.getTime())};
	    }else{
	        selectionArgs=new String[]{""+idComplejo, formato.format(calendar.getTime())};
	    }
	    
	    // `selection` is never empty at this point because the subquery conditions were always
	    // appended, so the where keyword is always added.
	    if(selection.length()>0){
            selection=" where "+selection;
        }
	    
	    // Left joins keep every Cartelera row even when its movie or complex row is missing;
	    // grouping by IdPelicula collapses many showtimes into one row per movie, highest movie id
	    // first.
	    String query = 	"select cartelera.IdPelicula, titulo, ImagenCartel, cartelera.IdPeliculaVista"
	    				+ ", pelicula.Sello, pelicula.SelloEstatus, pelicula.Genero, pelicula.Actores"
	    				+ "	from cartelera"
	    				+ "		left join pelicula on cartelera.IdPelicula=pelicula.Id"
	    				+ "		left join complejo on complejo.id=idComplejo "
						+ selection
	    				+ "	group by cartelera.IdPelicula"
	    				+ "	order by pelicula.id desc";
	    
	    // The cursor columns follow the select list: 0 id, 1 title, 2 poster, 3 IdPeliculaVista, 4
	    // and 5 seal fields, 6 genre, 7 actors.
	    Cursor cursor = db.rawQuery(query  , selectionArgs);
										
		ArrayList<PeliculaSimple> resultado = new ArrayList<PeliculaSimple>();
		PeliculaSimple tmp;
		while(cursor.moveToNext()){
			// `setEstreno(false)` marks these as billboard movies, as opposed to the rows from
			// proximosEstrenos that other methods mark true.
			tmp = new PeliculaSimple()
								.setIdPelicula(cursor.getInt(0))
								.setImagenCartel(cursor.getString(2))
								.setTitulo(cursor.getString(1))
								.setIdPeliculaVista(cursor.getInt(3))
								.setSello(cursor.getString(4))
								.setSelloStatus(cursor.getString(5))
								.setEstreno(false);
			tmp.setGenero(cursor.getString(6));
			tmp.setActores(cursor.getString(7));
			resultado.add(tmp);
		}
		// Returns an empty list when no movie has a remaining showtime; the cursor is closed
		// before returning.
		cursor.close();
		return resultado;
	}
	
	/**
	 * Obtener pelicula por indexación.
	 *
	 * @param idComplejo the id complejo
	 * @return the array list< pelicula simple>
	 */
	public PeliculaSimple peliculasIndexacion(int idComplejo, String clavePelicula){
	    // Applies the same filters as `peliculasComplejo` plus a match on pelicula.Clave, and
	    // returns at most one movie.
	    String selection="";
	    String[] selectionArgs=null;
	    if(idComplejo!=-1){
	        selection+=" IdComplejo=?";
            // Overwritten below; the complex id still ends up first among the arguments.
            selectionArgs=new String[]{""+idComplejo};
        }
	    if(selection.length()>0){
	    	selection+=" and ";
	    }
		
		SimpleDateFormat formato= new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
	    selection += " Pelicula.Id NOT IN (SELECT IdPelicula FROM PeliculaMuestra WHERE PeliculaMuestra.EnCartelera=0)";
	    selection += " AND Pelicula.Id IN (SELECT Cartelera.IdPelicula FROM Cartelera WHERE ";
	    selection += " DATETIME(Cartelera.Fecha || Cartelera.Horario) >= DATETIME(?)";
	    selection += ")";
	    // The key placeholder comes last, so `clavePelicula` is the final argument in both
	    // branches.
	    selection += " AND pelicula.Clave = ?";
	    
	    // Same eleven-minute grace as the listing: at 18:30 a showtime at 18:20 still qualifies.
	    Calendar calendar=Calendar.getInstance();
		calendar.add(Calendar.MINUTE, -11);
		
		if(idComplejo==-1){
	        selectionArgs=new String[]{formato.format(calendar.getTime()), clavePelicula};
	    }else{
	        // Three arguments in placeholder order: complex id, cutoff, movie key.
	        selectionArgs=new String[]{""+idComplejo, formato.format(calendar.getTime()), clavePelicula};
	    }
		
	    if(selection.length()>0){
            selection=" where "+selection;
        }
		// After ordering by movie id descending, limit 1 keeps only the highest id that matches
		// the key.
		String query = 	"select cartelera.IdPelicula, titulo, ImagenCartel, cartelera.IdPeliculaVista"
						+ ", pelicula.Sello, pelicula.SelloEstatus, pelicula.Genero, pelicula.Actores"
						+ "	from cartelera"
						+ "		left join pelicula on cartelera.IdPelicula=pelicula.Id"
						+ "		left join complejo on complejo.id=idComplejo " 
						+ selection
						+ "	 group by cartelera.IdPelicula"
        				+ "	 order by pelicula.id desc limit 1";
						
	    Cursor cursor = db.rawQuery(query , selectionArgs);
	    PeliculaSimple tmp = null;
		// Returns null when nothing matches, so callers must handle a missing movie.
		if(cursor.moveToFirst()){
			tmp = new PeliculaSimple()
								.setIdPelicula(cursor.getInt(0))
								.setImagenCartel(cursor.getString(2))
								.setTitulo(cursor.getString(1))
								.setIdPeliculaVista(cursor.getInt(3))
								.setSello(cursor.getString(4))
								.setSelloStatus(cursor.getString(5))
								.setEstreno(false);
			tmp.setGenero(cursor.getString(6));
			tmp.setActores(cursor.getString(7));
		}
		
		cursor.close();
		return tmp;
	}
	
	/**
	 * Gets the alerta.
	 *
	 * @param idShowtime the id showtime
	 * @return the alerta
	 */
	public String getAlerta(int idShowtime){
		// Resolves the alert in two lookups: showtime to IdPeliculaVista in Cartelera, then that
		// id to its Alerta text.
		String alerta=null;
		String id=null;
		Cursor cursor = db.query(	"Cartelera", new String[]{"IdPeliculaVista"},
						"IdShowtime = ?", new String[]{idShowtime+""}, null, null, null);
		// Only the first matching row is used; an unknown showtime leaves `id` null and skips the
		// second query.
		if(cursor.moveToFirst()){
			id=cursor.getString(0);
		}
		cursor.close();
		Log.d("Alertas", "Id Pelicula "+id);
		if(id!=null){
			cursor = db.query("Alertas", new String[]{"Alerta"}, 
					"IdPeliculaVista = ?", new String[]{id+""}, null, null, null);
			// If several alerts share the version id, only the first row the query returns is
			// used.
			if(cursor.moveToFirst()){
				alerta=cursor.getString(0);
			}
			cursor.close();
		}
		Log.d("Alertas", "alerta "+alerta);
		// null means either the showtime or its alert was not found.
		return alerta;
	}
	
	/**
	 * Busqueda pelicula.
	 *
	 * @param idComplejo the id complejo
	 * @param busqueda the busqueda
	 * @return the array list< pelicula simple>
	 */
	public ArrayList<PeliculaSimple> busquedaPelicula(int idComplejo, String busqueda){
		
		 Cursor cursor=null;
		// Surrounding % lets LIKE match the term anywhere in the text, and SQLite LIKE ignores
		// case for ASCII letters by default; a null term becomes the literal text null inside the
		// pattern.
		String like = "%"+busqueda+"%";
		// The pattern is bound twice, once for titulo and once for TituloOriginal; with a complex
		// filter the id goes first.
		String[] selectionArgs=new String[]{like, like};
	    if(idComplejo!=-1){
	        selectionArgs=new String[]{""+idComplejo, like, like};
	    }
		// Distinct plus grouping by IdPelicula yields one row per movie even when it has many
		// showtimes.
		String query = 	"select distinct cartelera.IdPelicula, titulo, ImagenCartel, cartelera.IdPeliculaVista"
						+ ", pelicula.Sello, pelicula.SelloEstatus, pelicula.Genero, pelicula.Actores"
						+ "	from cartelera"
						+ "		left join pelicula on cartelera.IdPelicula=pelicula.Id"
						+ "		left join complejo on complejo.id=idComplejo";
		String where = "";
		if(idComplejo!=-1){
			where+=" IdComplejo=?";           
	    }
		// Builds the where clause so the complex condition, when present, comes before the title
		// conditions, matching the argument order above.
		if(where.length()>0){
			where= " where "+where+" and ";
		}else{
			where = " where ";
		}
		
		where += " (titulo like ?"
				+ " or TituloOriginal like ?)";
		// Billboard matches are sorted by title descending.
		query += 	where
					+ "	group by cartelera.IdPelicula"
					+ "	order by titulo desc";

		ArrayList<PeliculaSimple> resultado = new ArrayList<PeliculaSimple>();
		PeliculaSimple tmp;
		try {
			// First pass: billboard movies whose title or original title contains the term.
			cursor	= db.rawQuery(query  , selectionArgs);

			while(cursor.moveToNext()){
				tmp = new PeliculaSimple()
									.setIdPelicula(cursor.getInt(0))
									.setImagenCartel(cursor.getString(2))
									.setTitulo(cursor.getString(1))
									.setIdPeliculaVista(cursor.getInt(3))
									.setSello(cursor.getString(4))
									.setSelloStatus(cursor.getString(5))
									.setEstreno(false);
				tmp.setGenero(cursor.getString(6));
				tmp.setActores(cursor.getString(7));
				resultado.add(tmp);
			}
			// Second pass: upcoming releases matched on title only; the constants -1 and null fill
			// the IdPeliculaVista and seal columns so the same setters can be reused.
			query = "select Id, titulo, ImagenCartel, -1, null, proximosEstrenos.Genero, proximosEstrenos.Actores "
					 + "from proximosEstrenos "
					 + "where titulo like ? order by titulo desc";
			
			cursor.close();
	
			// Bound with a single argument because this query has only one placeholder and ignores
			// the complex filter.
			cursor = db.rawQuery(query  , new String[]{like});
					
			while(cursor.moveToNext()){
				// Estreno true separates these from billboard rows; they carry IdPeliculaVista -1
				// and no seal status.
				tmp= new PeliculaSimple()
									.setIdPelicula(cursor.getInt(0))
									.setImagenCartel(cursor.getString(2))
									.setTitulo(cursor.getString(1))
									.setIdPeliculaVista(cursor.getInt(3))
									.setSello(cursor.getString(4))
									.setEstreno(true);
				// Genre and actors sit at indices 5 and 6 here because this select has no
				// SelloEstatus column.
				tmp.setGenero(cursor.getString(5));
				tmp.setActores(cursor.getString(6));
				resultado.add(tmp);
			}
			cursor.close();
			
			//Selecccionar las peliculas Sala de Arte
			if(getIdPais() == 1){//Si es Mexico												
				
	   			// Third pass: art-house titles matched on title only, again ignoring the complex.
	   			query = "select IdPelicula, pelicula.Titulo, pelicula.ImagenCartel from PeliculaSalaDeArte "
	   				    + "inner join pelicula on pelicula.Id=peliculasaladearte.IdPelicula "
	   				    + "where pelicula.Titulo like ? order by pelicula.Titulo desc";
	   			
	   			cursor = db.rawQuery(query, new String[]{like});				
	   			
	   			while(cursor.moveToNext()){
	   				// These rows carry only id, title and poster and are flagged
	   				// `setSalaDeArte(true)`.
	   				tmp = new PeliculaSimple()
	   									.setIdPelicula(cursor.getInt(0))
	   									.setTitulo(cursor.getString(1))
	   									.setImagenCartel(cursor.getString(2))
	   									.setEstreno(false)
	   									.setSalaDeArte(true);
	   				resultado.add(tmp);
	   			}
	   			cursor.close();
			}					
			
		} catch (Exception e) {
			// Any failure is logged and the list gathered so far is returned. The result can then
			// be incomplete without the caller seeing an exception; a movie found by more than one
			// pass appears once per pass.
			Crashlytics.setString("COMPRACINEPOLIS_BD", " busquedaPelicula(int, String): " + e);
            Crashlytics.logException(e);
		}
		
		return resultado;
	}
	
	/**
	 * Busqueda genero.
	 *
	 * @param idComplejo the id complejo
	 * @param busqueda the busqueda
	 * @return the array list< pelicula simple>
	 */
	public ArrayList<PeliculaSimple> busquedaGenero(int idComplejo, String busqueda){
		Cursor cursor= null;
		// Same pattern wrapping as the title search, applied to the genre text.
		String like = "%"+busqueda+"%";
		String[] selectionArgs=new String[]{like};
	    if(idComplejo!=-1){
	        selectionArgs=new String[]{""+idComplejo, like};
	    }
		String query = 	"select cartelera.IdPelicula, titulo, ImagenCartel, cartelera.IdPeliculaVista"
						+ ", pelicula.Sello, pelicula.SelloEstatus, pelicula.Genero, pelicula.Actores"
						+ "	from cartelera"
						+ "		left join pelicula on cartelera.IdPelicula=pelicula.Id"
						+ "		left join complejo on complejo.id=idComplejo";
		String where="";
		if(idComplejo!=-1){
			where+=" IdComplejo=?";           
	    }
		// The complex condition precedes the genre condition so the complex id binds first.
		if(where.length()>0){
			where=" where "+where+" and ";
		}else{			
			where += " where ";
		}
		
		where +=" pelicula.Genero like ?";
		
		// One row per movie, sorted by genre text ascending.
		query += where
				+ "	group by cartelera.IdPelicula"
				+ "	order by pelicula.Genero ASC";

		ArrayList<PeliculaSimple> resultado = new ArrayList<PeliculaSimple>();
		// On failure the list holds whatever rows were read before the error.
		try {
			
			cursor = db.rawQuery(query  , selectionArgs);
			PeliculaSimple tmp;
			while(cursor.moveToNext()){
				tmp = new PeliculaSimple()
									.setIdPelicula(cursor.getInt(0))
									.setImagenCartel(cursor.getString(2))
									.setTitulo(cursor.getString(1))
									.setIdPeliculaVista(cursor.getInt(3))
									.setSello(cursor.getString(4))
									.setSelloStatus(cursor.getString(5))
									.setEstreno(false);
				tmp.setGenero(cursor.getString(6));
				tmp.setActores(cursor.getString(7));
				resultado.add(tmp);
			}
			cursor.close();
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", 
					"busquedaGenero(int, String): " + e);
			Crashlytics.logException(e);
		}
		return resultado;
	}
	/**
	 * Busqueda formato
	 *
	 * @param idComplejo the id complejo
	 * @param busqueda the busqueda
	 * @return the array list< pelicula simple>
	 */
	public ArrayList<PeliculaSimple> busquedaFormato(int idComplejo, String busqueda){
		Cursor cursor= null;
		String like = "%"+busqueda+"%";
		String[] selectionArgs=new String[]{like};
	    if(idComplejo!=-1){
	        selectionArgs=new String[]{""+idComplejo, like};
	        }
		// Starts from Formatos, so each row is a movie version with its format name. The inner
		// join drops formats with no movie, and the join to Cartelera keeps only versions with
		// showtimes, repeating each once per showtime before grouping.
		String query =  "select f.IdPelicula, p.Titulo,  p.ImagenCartel,  f.IdPeliculaVista, p.sello, p.selloestatus , p.Genero, p.Actores, f.Nombre"
						+"	from Formatos f"
						+"		inner join Pelicula p on p.id  = f.IdPelicula"
						+"		join Cartelera c on c.IdPelicula = p.Id";
		String where="";
		// The complex filter goes through the Cartelera alias c, the only table in this query with
		// a complex id.
		if(idComplejo!=-1){
			where+=" c.IdComplejo=?";           
	    }
		if(where.length()>0){
			where=" where "+where+" and ";
		}else{			
			where += " where ";
		}
		
		where = where+ "f.Nombre like ?";
		// Grouped by IdPeliculaVista, so a movie can appear once per matching format version,
		// unlike the other searches grouped by IdPelicula.
		query += where
				+ "	group by f.IdPeliculaVista"
				+ "	order by f.Nombre";
		
		ArrayList<PeliculaSimple> resultado = new ArrayList<PeliculaSimple>();
		try {
			
			cursor = db.rawQuery(query  , selectionArgs);
			PeliculaSimple tmp;
			while(cursor.moveToNext()){
				tmp = new PeliculaSimple()
									.setIdPelicula(cursor.getInt(0))
									.setImagenCartel(cursor.getString(2))
									.setTitulo(cursor.getString(1))
									.setIdPeliculaVista(cursor.getInt(3))
									.setSello(cursor.getString(4))
									.setSelloStatus(cursor.getString(5))
									.setEstreno(false);
				tmp.setGenero(cursor.getString(6));
				tmp.setActores(cursor.getString(7));
				// Column 8 is the format name, the one field only this search fills.
				tmp.setFormato(cursor.getString(8));
				resultado.add(tmp);
			}
			cursor.close();
		
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", 
					"busquedaFormato(int, String): " + e);
			Crashlytics.logException(e);
		}
		return resultado;
	}

	/**
	 * Busqueda actor.
	 *
	 * @param idComplejo the id complejo
	 * @param busqueda the busqueda
	 * @return the array list< pelicula simple>
	 */
	public ArrayList<PeliculaSimple> busquedaActor(int idComplejo, String busqueda){
		Cursor cursor = null;
		String like = "%"+busqueda+"%";
		String[] selectionArgs=new String[]{like};
	    if(idComplejo!=-1){
	        // Complex id first, then the pattern, matching the order of the where conditions.
	        selectionArgs=new String[]{""+idComplejo, like};
	        }
		String query = 	"select cartelera.IdPelicula, titulo, ImagenCartel, cartelera.IdPeliculaVista"
						+ ", pelicula.Sello, pelicula.SelloEstatus, pelicula.Genero, pelicula.Actores"
						+ "	from cartelera"
						+ "		left join pelicula on cartelera.IdPelicula=pelicula.Id"
						+ "		left join complejo on complejo.id=idComplejo";
		String where="";
		if(idComplejo!=-1){
			where+=" IdComplejo=?";           
	    }
		if(where.length()>0){
			where=" where "+where+" and ";
		}else{			
			where+=" where ";
		}	
		
		where=where+ "pelicula.Actores like ?";
		query += where
				+ "	group by cartelera.IdPelicula"
				+ "	order by pelicula.id desc";
		ArrayList<PeliculaSimple> resultado = new ArrayList<PeliculaSimple>();
		try {
			
			cursor = db.rawQuery(query  , selectionArgs);
			PeliculaSimple tmp;
			while(cursor.moveToNext()){
				tmp = new PeliculaSimple()
									.setIdPelicula(cursor.getInt(0))
									.setImagenCartel(cursor.getString(2))
									.setTitulo(cursor.getString(1))
									.setIdPeliculaVista(cursor.getInt(3))
									.setSello(cursor.getString(4))
									.setSelloStatus(cursor.getString(5))
									.setEstreno(false);
				tmp.setGenero(cursor.getString(6));
				String actores="";
				// Actores is non-null here because a NULL column cannot satisfy the LIKE filter.
				// Only the names containing the term are kept, comparing upper-cased copies: for
				// "Ana Ruiz,Luis Paz" and the term "ana", only "Ana Ruiz" survives.
				String[] ac=cursor.getString(7).split(",");
				for(int i=0; i<ac.length; i++){
					if(ac[i].toUpperCase().indexOf(busqueda.toUpperCase())>-1){
					actores+=ac[i]+",";
					}
					}
					// Quita la ultima coma
					if(actores.endsWith(",")){
						// Example: "Ana Ruiz," becomes "Ana Ruiz"; when no single name matched,
						// the result stays empty.
						actores=actores.substring(0,actores.length()-1);
					}
				tmp.setActores(actores);
				resultado.add(tmp);
			}
			cursor.close();
		
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", 
					"busquedaActor(int, String): " + e);
			Crashlytics.logException(e);
		}
		return resultado;
	}

	/**
	 * Funcion que devuelve las peliculas en festival de un complejo.
	 *
	 * @param idComplejo the id complejo
	 * @return the array list< pelicula simple>
	 */
	public ArrayList<PeliculaSimple> seleccionaPeliculasFestival(int idComplejo){

		// `query` holds only the optional where clause; with -1 it stays empty and `arguments`
		// stays null, which rawQuery accepts when the SQL has no placeholders.
		String query;
		String[] arguments=null;
		if(idComplejo==-1){
			query="";		
		}else {
			query = "where IdComplejo=?";
			arguments = new String[]{""+idComplejo};
		}
		Cursor cursor = null;
		ArrayList<PeliculaSimple> peliculas = new ArrayList<PeliculaSimple>();
		try {
			// Starts from PeliculaMuestra, so only movies listed there are returned, and no time
			// cutoff is applied; the left join to Cartelera keeps movies that have no showtime.
			cursor = db.rawQuery("select  cartelera.IdPelicula, titulo, ImagenCartel, cartelera.IdPeliculaVista"
				+ ", pelicula.Sello, pelicula.SelloEstatus "
							+"	from peliculamuestra"
							+"		inner join pelicula  on pelicula.id=peliculamuestra.idpelicula"
							+"		left join muestra on muestra.id=peliculamuestra.idmuestra"
							+"		left join cartelera on cartelera.IdPelicula=pelicula.Id "
							+query+"	group by cartelera.IdPelicula"
							+" order by pelicula.id ", arguments);
			
			// Each row becomes a non-estreno entry without genre or actors.
			PeliculaSimple tmp = null;
			while(cursor.moveToNext()){
				tmp = new PeliculaSimple()
										.setIdPelicula(cursor.getInt(0))
										.setImagenCartel(cursor.getString(2))
										.setTitulo(cursor.getString(1))
										.setIdPeliculaVista(cursor.getInt(3))
										.setEstreno(false)
										.setSello(cursor.getString(4))
										.setSelloStatus(cursor.getString(5));
				peliculas.add(tmp);
			}
			// On failure the partially filled list is returned after logging.
			cursor.close();
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", 
					"seleccionaPeliculasFestival(int): " + e);
			Crashlytics.logException(e);
		}
		
		return peliculas;
	}
	
	/**
	 * Funcion que devuelve la fecha ultima en la que aparece la pelicula en cartelera.
	 *
	 * @param id_pelicula the id_pelicula
	 * @param id_complejo the id_complejo
	 * @param esVIP the es vip
	 * @return the calendar
	 */
	public Calendar getUltimaFechaPelicula(int id_pelicula, int id_complejo, boolean esVIP)
	{
		// Starts as the current moment and is replaced only when a row is found and parses, so a
		// movie with no showtimes yields now rather than null.
		Calendar ultima_fecha = Calendar.getInstance();
		// Parses only a date, so a found value yields midnight of that day in the default time
		// zone.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		
		// Starting from complejo and then filtering on IdPelicula leaves only complexes that show
		// the movie.
		String sql = 	"SELECT Fecha"
							+ "	FROM   complejo"
							+ "		left join Cartelera  on cartelera.idcomplejo=complejo.id"
							+ " WHERE IdPelicula = ? ";
		
		if(id_complejo!=-1){
			sql += " AND IdComplejo = ? ";
		}
		String[] args = id_complejo!=-1
				? new String[]{""+id_pelicula, ""+id_complejo}
				: new String[]{""+id_pelicula};
		
		// Fecha is parsed with yyyy-MM-dd below, a layout whose text order equals date order, so
		// DESC LIMIT 1 gives the latest day.
		sql += "ORDER BY Fecha DESC LIMIT 1 ";
		Cursor cursor = db.rawQuery(sql, args);
		
		if(cursor.moveToNext()){
			String st_fecha = cursor.getString(0);
			try {
				Date date=sdf.parse(st_fecha);
				ultima_fecha.setTime(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		
		return ultima_fecha;
	}
	
	/**
	 * Funcion que returna la fecha mas antigua en la que se puede obtener la pelicula.
	 *
	 * @param id_pelicula the id_pelicula
	 * @param id_complejo the id_complejo
	 * @param esVIP the es vip
	 * @return the calendar
	 */
	public Calendar getMinimaFechaDisponible(int id_pelicula, int id_complejo, boolean esVIP)
	{
		// Same defaulting as `getUltimaFechaPelicula`: now is returned when no showtime at or
		// after the cutoff exists.
		Calendar ultima_fecha = Calendar.getInstance();
		Time today = new Time(Time.getCurrentTimezone());
		today.setToNow();
		// Cutoff text for the DATETIME(?) comparison, built with a fixed Spanish locale.
		SimpleDateFormat formato= new SimpleDateFormat("yyyy-MM-dd HH:mm", new Locale("es", "ES"));
		
		// Parses the found Fecha into a calendar at midnight of that day.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		
		String sql = 	"SELECT Fecha"
							+ "	FROM complejo"
							+ "		left join Cartelera  on cartelera.idcomplejo=complejo.id"
							+ " WHERE IdPelicula = ? AND DATETIME(Cartelera.Fecha || Cartelera.Horario) >= DATETIME(?)";

		Calendar calendar=Calendar.getInstance();
		// Eleven-minute grace: a showing that began ten minutes ago still makes today available.
		calendar.add(Calendar.MINUTE, -11);
		String[] args; 
		// Arguments follow placeholder order: movie id, cutoff, and the complex id only when its
		// condition is appended.
		if(id_complejo==-1){
			args = new String[]{""+id_pelicula, formato.format(calendar.getTime()).toString()};
		}
		else{
			sql += " AND IdComplejo = ? ";
			args = new String[]{""+id_pelicula, formato.format(calendar.getTime()).toString(), ""+id_complejo};
		}
		
		// Ascending order with limit 1 picks the earliest day that still has a qualifying
		// showtime.
		sql += "ORDER BY Fecha ASC LIMIT 1 ";
		Cursor cursor = db.rawQuery(sql, args);
		if(cursor.moveToNext()){
			String st_fecha = cursor.getString(0);
			try {
				Date date=sdf.parse(st_fecha);
				ultima_fecha.setTime(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		
		return ultima_fecha;
	}
	
	/**
	 * Funcion que devuelve la fecha ultima en la que hay peliculas en cartelera.
	 *
	 * @return the calendar
	 */
	public Calendar getUltimaFechaCartelera()
	{
		Calendar ultima_fecha = Calendar.getInstance();
		Time today = new Time(Time.getCurrentTimezone());
		today.setToNow();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		
		// Takes the latest Fecha across all complexes and movies; an empty table leaves the
		// current time as the result.
		String sql = "SELECT Fecha FROM Cartelera ORDER BY Fecha DESC LIMIT 1";
		Cursor cursor = db.rawQuery(sql, null);
		
		if(cursor.moveToNext()){
			String st_fecha = cursor.getString(0);
			try {
				Date date=sdf.parse(st_fecha);
				ultima_fecha.setTime(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		
		return ultima_fecha;
	}
	
	/**
	 * Funcion que devuelve los detalles de la pelicula especificada.
	 *
	 * @param id the id
	 * @return the detalles pelicula
	 */
	public Pelicula getDetallesPelicula(int id){
		// The column order fixes the indices read below; Clave is at index 12.
		String[] cols = {"id"
							,"Titulo"
							,"TituloOriginal"
							,"Genero"
							,"Clasificacion"
							,"Duracion"
							,"Director"
							,"Actores"
							,"Sinopsis"
							,"Imagencartel"
							,"Sello"
							,"SelloEstatus"
							,"Clave"};
		
        String selection="id=?";
        String[] selectionArgs={""+id};
        String groupBy=null;
        String having=null;
        String orderBy=null;
        
        Cursor cursor;
        
        Pelicula p=null;
        try {
        	cursor   = db.query("Pelicula", cols, selection, selectionArgs, groupBy, having, orderBy);
        	// Returns null when no movie has that id or when the query fails; failures are
        	// reported to Crashlytics.
        	if(cursor.moveToNext()){
				p=new Pelicula();
				p.setId(cursor.getInt(0))
				.setTitulo(cursor.getString(1))
				.setTituloOriginal(cursor.getString(2))
				.setGenero(cursor.getString(3))
				.setClasificacion(cursor.getString(4))
				.setDuracion(cursor.getString(5))
				.setDirector(cursor.getString(6))
				.setActores(cursor.getString(7))
				.setSinopsis(cursor.getString(8))
				.setImagenCartel(cursor.getString(9))
				.setSello(cursor.getString(10))
				.setSelloStatus(cursor.getString(11))
				.setClave(cursor.getString(12));
				
	        }
			cursor.close();
        } catch (Exception e) {
        	Crashlytics.setString("COMPRACINEPOLIS_BD", 
        			"function getDetallesPelicula(int): " + e);
			Crashlytics.logException(e);
		}
		return p;
	}

	/**
	 * Funcion que devuelve los detalles de la pelicula especificada con su nombre.
	 *
	 * @param name the name
	 * @return the detalles pelicula nombre
	 */
	public Pelicula getDetallesPeliculaNombre(String name){
		// Reads every Pelicula row and tests each title with `Utils.checkTitulo`; the first row it
		// accepts is returned and the loop stops.
		String query = "SELECT * FROM Pelicula";
		Pelicula p =null;
		try {
			Cursor cursor   = db.rawQuery(query, null);
			while (cursor.moveToNext()) {
				if (Utils.checkTitulo(cursor.getString(1), name)) {
					p = new Pelicula();
					// Relies on SELECT * putting id first, title second and the next ten columns
					// in the same order as the list in `getDetallesPelicula`; Clave is not set
					// here.
					p.setId(cursor.getInt(0))
					.setTitulo(cursor.getString(1))
					.setTituloOriginal(cursor.getString(2))
					.setGenero(cursor.getString(3))
					.setClasificacion(cursor.getString(4))
					.setDuracion(cursor.getString(5))
					.setDirector(cursor.getString(6))
					.setActores(cursor.getString(7))
					.setSinopsis(cursor.getString(8))
					.setImagenCartel(cursor.getString(9))
					.setSello(cursor.getString(10))
					.setSelloStatus(cursor.getString(11));
					break;
				}
			}
			
			cursor.close();
		}catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", 
					"function getDetallesPeliculaNombre(str): " + e);
			Crashlytics.logException(e);
		}
		
		// null when no title matches or the scan fails.
		return p;
	}
	
	/**
	 * Funcion que devuelve los detalles de la pelicula especificada.
	 *
	 * @param id the id
	 * @return the detalles pelicula estreno
	 */
	public Pelicula getDetallesPeliculaEstreno(int id){
		// Reads from proximosestrenos, the table whose rows other methods mark as estreno, and
		// fills fechaestreno instead of seal fields.
		String[] cols = {"id"
						,"titulo"
						,"titulooriginal"
						,"genero"
						,"clasificacion"
						,"duracion"
						,"director"
						,"actores"
						,"sinopsis"
						,"imagencartel"
						,"fechaestreno"};
		String selection="id=?";
        String[] selectionArgs={""+id};
        String groupBy=null;
        String having=null;
        String orderBy=null;
        
        Cursor cursor;
        
        Pelicula p=null;
        try {
        	// Looks up by primary id; no row leaves the result null.
        	cursor   = db.query("proximosestrenos", cols, selection, selectionArgs, groupBy, having, orderBy);
            if(cursor.moveToNext()){
				p=new Pelicula();
				p.setId(cursor.getInt(0))
				.setTitulo(cursor.getString(1))
				.setTituloOriginal(cursor.getString(2))
				.setGenero(cursor.getString(3))
				.setClasificacion(cursor.getString(4))
				.setDuracion(cursor.getString(5))
				.setDirector(cursor.getString(6))
				.setActores(cursor.getString(7))
				.setSinopsis(cursor.getString(8))
				.setImagenCartel(cursor.getString(9))
				.setFechaEstreno(cursor.getString(10));
				
	        }	
            cursor.close();
        } catch (Exception e) {
        	Crashlytics.setString("COMPRACINEPOLIS_BD", 
        			"function getDetallesPeliculaEstreno(int): " + e);
			Crashlytics.logException(e);

		}
		
		return p;
	}
	
	/**
	 * Funcion para obtener las imagenes de la galeria.
	 *
	 * @param id_pelicula the id_pelicula
	 * @param esEstreno the es estreno
	 * @return the galeria imagenes
	 */
	public ArrayList<String> getGaleriaImagenes(int id_pelicula, boolean esEstreno){
		ArrayList<String> resultado = new ArrayList<String>();
		String sql="";
		// `esEstreno` chooses between the upcoming-release media table and the billboard one; both
		// are filtered to Tipo 'Imagen'.
		if(esEstreno){
			sql = "SELECT Archivo FROM MultimediaProximosEstrenos  WHERE IdPelicula = ? AND Tipo = 'Imagen' ";	
		}else{
			sql = "SELECT Archivo FROM Multimedia WHERE IdPelicula = ? AND Tipo = 'Imagen' ";
		}
		String[] args = new String[]{""+id_pelicula};
		
		Cursor cursor = db.rawQuery(sql, args);
		// Every matching file name is added in query order; a movie without images gives an empty
		// list.
		while (cursor.moveToNext()) {
			resultado.add(cursor.getString(0));
		}
		cursor.close();
		return resultado;
	}
	
	/**
	 * Obtiene el nombre del video correspondiente a la pelicula especificada.
	 *
	 * @param id_pelicula the id_pelicula
	 * @param esEstreno the es estreno
	 * @return the nombre video
	 */
	public String getNombreVideo(int id_pelicula, boolean esEstreno){
		String resultado = null;
		
		String sql="";
		// Same table choice as the gallery, filtered to Tipo 'Video'.
		if(esEstreno){
			sql = "SELECT Archivo FROM MultimediaProximosEstrenos  WHERE IdPelicula = ? AND Tipo = 'Video' ";
		}else{
			sql = "SELECT Archivo FROM Multimedia WHERE IdPelicula = ? AND Tipo = 'Video' ";
		}
		
		String[] args = new String[]{""+id_pelicula};
		
		Cursor cursor = db.rawQuery(sql, args);
		// Only the first video row is returned; null when the movie has none.
		if(cursor.moveToNext()){
			resultado = cursor.getString(0);
		}
		cursor.close();
		
		return resultado;
	}
	
	/**
	 * Funcion que devuelve el sello de la pelicula especificada.
	 *
	 * @param idPelicula the id pelicula
	 * @return the sello pelicula
	 */
	public String getSelloPelicula(int idPelicula){
		// Returns null when no row matches.
		String rest=null;
		String sql;
		String[] args = new String[]{""+idPelicula};
		sql = "SELECT Sello FROM Pelicula WHERE IdPelicula = ?";
		Cursor cursor = db.rawQuery(sql, args);
		if(cursor.moveToNext()){
			rest = cursor.getString(0);
		}
		
		return rest;
	}
	
	/**
	 * Funcion que devuelve los complejos donde se proyecta la pelicula especificada.
	 *
	 * @param id_pelicula the id_pelicula
	 * @return the complejos pelicula
	 */
	public ArrayList<ComplejoSimple> getComplejosPelicula(int id_pelicula){
		
		String sql;
		ArrayList<ComplejoSimple> resultado = new ArrayList<ComplejoSimple>();
		
		// DISTINCT gives one entry per complex showing the movie; the left join leaves Nombre null
		// for a complex id missing from Complejo.
		sql="SELECT DISTINCT cartelera.idcomplejo, Complejo.Nombre FROM cartelera LEFT JOIN Complejo ON cartelera.IdComplejo=Complejo.Id WHERE cartelera.idpelicula = ?";
		String[] args = new String[]{""+id_pelicula};
		ComplejoSimple complejo;
		Cursor cursor = db.rawQuery(sql, args);
		while(cursor.moveToNext()){
			complejo = new ComplejoSimple();
			complejo.setId(cursor.getInt(0));
			complejo.setNombre(cursor.getString(1));
			resultado.add(complejo);
		}
		cursor.close();
		// With two or more complexes, an extra entry with id -1 is appended last, the value the
		// other methods treat as every complex; with one or none it is omitted.
		if(resultado.size()>1){
			complejo = new ComplejoSimple();
			complejo.setId(-1);
			complejo.setNombre("Todos los complejos");
			resultado.add(complejo);
		}
		return resultado;
	}
	
	/**
	 * Funcion que comprueba si la pelicula especificada se proyecta en algun complejo de compra anticipada.
	 *
	 * @param id_pelicula the id_pelicula
	 * @return true, if successful
	 */
	public boolean esCompaAnticipada(int id_pelicula){
		// Counts this movie's showtimes in complexes flagged EsCompraAnticipada = 1; any such row
		// gives true.
		boolean anticipada=true;
		
		String sql;
		sql="SELECT Complejo.EsCompraAnticipada  FROM cartelera LEFT JOIN Complejo ON cartelera.IdComplejo=Complejo.Id WHERE cartelera.idpelicula = ? AND Complejo.EsCompraAnticipada = 1";
		String[] args = new String[]{""+id_pelicula};
		try {		
			Cursor cursor = db.rawQuery(sql, args);
			// Only the row count is used, so the cursor is closed before deciding.
			int count = cursor.getCount();
			cursor.close();
			if (count > 0) {
				return true;
			} else {
				anticipada = false;
			}
		} catch (Exception e) {
				Crashlytics.setString("COMPRACINEPOLIS_BD", 
						"function getDetallesPelicula(int): " + e);
				Crashlytics.logException(e);
				// A failed query yields false.
				anticipada = false;
		}
		
		return anticipada;
	}
	
	/**
	 * Funcion que comprueba si el complejo especificado es de compra anticipada.
	 *
	 * @param complejo the complejo
	 * @return true, if successful
	 */
	public boolean esCompaAnticipadaComplejo(String complejo){
		// Looks the complex up by its IdComplejoVista text, not by the numeric Id used elsewhere.
		boolean anticipada=false;
		String sql;
		sql="SELECT Complejo.EsCompraAnticipada  FROM Complejo WHERE Complejo.IdComplejoVista = ?";
		String[] args = new String[]{complejo};
		String resultado = null;
		try {
			Cursor cursor = db.rawQuery(sql, args);
			if(cursor.moveToNext()){
				resultado = cursor.getString(0);
			}
			cursor.close();
			// Only a stored value of exactly "0" returns false; an unknown complex or a null flag
			// falls through to true, while an exception leaves false.
			if(resultado!=null){
				if(resultado.compareTo("0")==0)
					return anticipada;
			}
			anticipada=true;
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", 
					"function esCompaAnticipadaComplejo(String): " + e);
			Crashlytics.logException(e);		
		}
				
		return anticipada;
	}
	
	/**
	 * Funcion que comprueba si hay funciones en cartelera en algun complejo de compra anticipada.
	 *
	 * @return true, if successful
	 */
	public boolean esCompaAnticipada(){
		boolean anticipada=false;
		
		String sql;
		// Same check as the single-movie version without the movie filter: true when any showtime
		// is in a complex flagged for advance purchase.
		sql="SELECT Complejo.EsCompraAnticipada  FROM cartelera LEFT JOIN Complejo ON cartelera.IdComplejo=Complejo.Id WHERE Complejo.EsCompraAnticipada = 1";
		try {
			// An empty argument array is passed because the SQL has no placeholders.
			Cursor cursor = db.rawQuery(sql, new String[]{});
			if(cursor.getCount()>0) {
				anticipada=true;
			}
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", 
					"function esCompaAnticipada(): " + e);
			Crashlytics.logException(e);		
		}
		
		return anticipada;
	}
	
	/**
	 * Devuelve un diccionario con los formatos y horarios para el día especificado en cada sala donde se proyecta una pelicula.
	 *
	 * @param id_pelicula the id_pelicula
	 * @param id_complejo the id_complejo
	 * @param fecha the fecha
	 * @param esVIP the es vip
	 * @return the hash map< string, hash map< string, array list< funcion>>>
	 */
	public HashMap<String, HashMap<String, ArrayList<Funcion>>> horariosPeliculaComplejo(int id_pelicula, int id_complejo, Calendar fecha, boolean esVIP){
		// Keyed first by complex id as text and then by format name; each leaf list holds
		// showtimes in the query's time order.
		HashMap<String, HashMap<String, ArrayList<Funcion>>> resultado = new HashMap<String, HashMap<String, ArrayList<Funcion>>>();
		
		Calendar calendar=Calendar.getInstance();
		// Eleven-minute grace for showings that already started.
		calendar.add(Calendar.MINUTE, -11);
		
		String vip = " ";
		
		Time today = new Time(Time.getCurrentTimezone());
		today.set(calendar.getTimeInMillis());
		// `horaActual` is the shifted time as zero-padded 24-hour HH:MM, used as the lower bound
		// for today's showtimes.
		String horaActual = today.format("%H:%M");
		
		// The left join to formatos can leave the format name null, and grouping by idshowtime
		// keeps one row per showing.
		String sql = "SELECT "
				+ " cartelera.idpelicula, "
				+ " cartelera.idpeliculavista, "
				+ "Complejo.Nombre, "
				+ "formatos.nombre,"
				+ "cartelera.idcomplejovista,"
				+ "cartelera.idcomplejo,"
				+ "idshowtime,"
				+ "horario,"
				+ "fecha,"
				+ "sello,"
				+ "sala,formatos.SelloFormato, Complejo.MerchId "
				+ " FROM (cartelera"
				+ "	LEFT JOIN formatos ON cartelera.idpeliculavista=formatos.idpeliculavista)"
				+ "	LEFT JOIN Complejo ON cartelera.IdComplejo=Complejo.Id "+" " 
				+ "	WHERE cartelera.idpelicula=?"
				+ "	AND fecha=? "+vip;
		String[] selectionArgs=null;
		 // The horario bound is added only when the requested day equals the shifted day; other
		 // days return all their times. At 00:05 the shift lands on the previous day at 23:54, so
		 // asking for the new day applies no bound and asking for the previous day keeps only
		 // times after 23:54.
		 if(calendar.get(Calendar.DAY_OF_MONTH)==fecha.get(Calendar.DAY_OF_MONTH)
	        		&&calendar.get(Calendar.MONTH)==fecha.get(Calendar.MONTH)
	        		&&calendar.get(Calendar.YEAR)==fecha.get(Calendar.YEAR)){
	        	// Text comparison against `horaActual`: at 18:30 the bound is 18:19, so "18:20"
	        	// passes and "18:15" does not.
	        	sql += " AND horario > ? ";
	        	if(id_complejo==-1){
	        		// Argument order mirrors the placeholders: movie, date, time bound, then
	        		// complex when filtered.
	        		selectionArgs=new String[]{""+id_pelicula, getDateString(fecha), horaActual};
	        	}else{
	        		sql+=" AND idcomplejo=? ";
	        		selectionArgs=new String[]{""+id_pelicula, getDateString(fecha), horaActual, ""+id_complejo};
	        	}
	        }else{
	        	if(id_complejo==-1){
	        		selectionArgs=new String[]{""+id_pelicula, getDateString(fecha)};
	        	}else{
	        		sql+=" AND idcomplejo=? ";
	        		selectionArgs=new String[]{""+id_pelicula, getDateString(fecha), ""+id_complejo};
	        	}
	        }			 
	    // Grouping by showtime and ordering by complex then horario keeps each complex's times
	    // ascending, so appending in cursor order keeps each list sorted.
	    sql += 	" GROUP BY idshowtime ";
		sql+=	"ORDER BY cartelera.idcomplejo,horario;";
		
		try {
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			while(cursor.moveToNext()){
				Funcion funcion = new Funcion();
				funcion.setIdComplejo(cursor.getInt(5));
				funcion.setHorario(cursor.getString(7));
				funcion.setIdShowTime(cursor.getInt(6));
				funcion.setNombreComplejo(cursor.getString(2));
				funcion.setSala(cursor.getInt(10));
				funcion.setFormato(cursor.getString(3));
				funcion.setSelloFormato(cursor.getString(11));
				funcion.setMerchId(cursor.getString(12));
				// `String.valueOf` turns a null format into the key "null", so showtimes without a
				// format still get grouped.
				String formato = String.valueOf(cursor.getString(3));
				String IdComplejo = String.valueOf(cursor.getInt(5));
				this.addToMap(resultado, formato, IdComplejo, funcion);
				String horario = cursor.getString(7);
			}
			cursor.close();
		} catch (Exception e) {
			// On failure the map holds whatever showtimes were added before the error.
			Crashlytics.setString("COMPRACINEPOLIS_BD", 
					"function horariosPeliculaComplejo(int,int,Calendar,boolean): " + e);
			Crashlytics.logException(e);
		}
		
		return resultado;
	}
	
	
	
	/**
	 * Adds the to map.
	 *
	 * @param map the map
	 * @param formatoPelicula the formato pelicula
	 * @param idComplejo the id complejo
	 * @param value the value
	 */
	public void addToMap(HashMap<String,HashMap<String,ArrayList<Funcion>>>  map,String formatoPelicula,String idComplejo,Funcion value){
		// Creates the inner map and the list lazily, so the first showtime for a complex and
		// format creates both and later ones append. Adding formats A, A, B for complex 7 gives
		// {7: {A: [f1, f2], B: [f3]}}.
		if (!map.containsKey(idComplejo))
			map.put(idComplejo, new HashMap<String, ArrayList<Funcion>>());

		if (!map.get(idComplejo).containsKey(formatoPelicula))
			map.get(idComplejo).put(formatoPelicula, new ArrayList<Funcion>());
		
		map.get(idComplejo).get(formatoPelicula).add(value);

	}
	
	
	/**
	 * Gets the date string.
	 *
	 * @param currentDay the current day
	 * @return the date string
	 */
	private String getDateString(Calendar currentDay){
		// Builds yyyy-MM-dd by hand: Calendar.MONTH is zero-based, so 1 is added, and month and
		// day are zero-padded; month index 2 and day 7 give the suffix -03-07.
		String fecha = "";

		fecha +=currentDay.get(Calendar.YEAR)+"-";
		fecha += String.format("%02d", currentDay.get(Calendar.MONTH)+1) + "-";
		fecha += String.format("%02d", currentDay.get(Calendar.DATE));
		return fecha;
	}
	
	/**
	 * Funcion que devuelve el objeto que representa la fecha especificada en formato de cadena.
	 *
	 * @param date the date
	 * @return the calendar from string
	 */
	private Calendar getCalendarFromString(String date){
		Calendar cal;
		int day;
		int month;
		int year;
		
		// Splits on '-' and reads the parts as day, month and year, subtracting 1 for Calendar's
		// zero-based months; input without three numeric parts throws, which the callers' catch
		// blocks log.
		day = Integer.parseInt(date.split("-")[2]);
		month = Integer.parseInt(date.split("-")[1])-1;
		year = Integer.parseInt(date.split("-")[0]);
		 cal = Calendar.getInstance(Locale.US);
			
			// `clear` zeroes every field before setting the date, so the result is midnight of
			// that day in the default time zone.
			cal.clear();
			cal.set(year, month, day);
		
		return cal;
	}
	
	/**
	 * Funcion que devuelve las peliculas en estreno.
	 *
	 * @return the array list< pelicula simple>
	 */
	public ArrayList<PeliculaSimple> seleccionaPeliculasEstrenos(){
		ArrayList<PeliculaSimple> peliculas = new ArrayList<PeliculaSimple>();
		Cursor cursor = null;
		
		try {
			// Every row of proximosestrenos, with no filter or order; only id, title and poster
			// are filled, and each row is marked as estreno.
			cursor = db.rawQuery("select  Id, titulo, ImagenCartel "
					+ "from proximosestrenos ", null);
			PeliculaSimple tmp;
			while(cursor.moveToNext()){
				tmp = new PeliculaSimple()
										.setIdPelicula(cursor.getInt(0))
										.setImagenCartel(cursor.getString(2))
										.setTitulo(cursor.getString(1))
										.setEstreno(true);
				peliculas.add(tmp);
			}
			cursor.close();
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", 
					"function seleccionaPeliculasEstrenos(): " + e);
			Crashlytics.logException(e);

		}
		
		return peliculas;
	}

	/**
	 * Metodo para seleccionar las peliculas de la cartelera de Sala de Arte
	 * @return Arreglo de peliculas
	 */
	public ArrayList<PeliculaSimple> seleccionaPeliculasSalaDeArte(){
		ArrayList<PeliculaSimple> listIdsPeliculas = new ArrayList<PeliculaSimple>();
		
		Cursor cursor = null;
		String query = "";
		
		try {
			// The inner join keeps only art-house entries whose movie exists in Pelicula.
			query = "select IdPelicula, pelicula.Titulo, pelicula.ImagenCartel from PeliculaSalaDeArte "
					+ "inner join pelicula on pelicula.Id=PeliculaSalaDeArte.IdPelicula ";
			cursor = db.rawQuery(query, null);
	
			PeliculaSimple item = null;
			while(cursor.moveToNext()){
				item = new PeliculaSimple();
				item.setIdPelicula(cursor.getInt(0));
				item.setTitulo(cursor.getString(1));
				item.setImagenCartel(cursor.getString(2));
				listIdsPeliculas.add(item);
			}
	
			cursor.close();

		} catch (Exception e) {
			// Errors go only to the log here, not to Crashlytics; the list read so far is
			// returned.
			Log.e("DAO", "------seleccionaPeliculasSalaDeArte--->"+e.getLocalizedMessage(), e);
		}
		return listIdsPeliculas;
	}

	/**
	 * Obtiene un diccionario con el id de complejo-tipo de formato del complejo por el
	 * que se pregunto al complejo especificado.
	 *
	 * @param idPelicula the id pelicula
	 * @return the formatos pelicula
	 */
	public SparseArray<String> getFormatosPelicula(int idPelicula){
        Cursor cursor=null;
        SparseArray<String> data=new SparseArray<String>();
        try {
        	String[] columns={"idpeliculavista", "nombre", "SelloFormato"};
        	String selection="idpelicula=?";
        	String[] args={""+idPelicula};
        	String orderBy="nombre";

			// Rows come ordered by format name.
			cursor  = db.query("formatos", columns, selection, args, null, null, orderBy);
			while(cursor.moveToNext()){
			    // Keys are IdPeliculaVista and values join the format name and SelloFormato with
			    // '|': name "3D" with a null seal gives "3D|null". A repeated key keeps the later
			    // row, as `SparseArray.put` replaces.
			    data.put(cursor.getInt(0), cursor.getString(1) + "|" + cursor.getString(2));
			}
		
			cursor.close();
        } catch (Exception e) {
        	Crashlytics.setString("COMPRACINEPOLIS_BD", "function getFormatosPelicula(int): " + e);
			Crashlytics.logException(e);
		}
		return data;
	}
	
	/**
	 * Obtiene los horarios de pelÃ­cula
	 *
	 * @param idPeliculavista the idPeliculavista
	 * @param fecha la fecha de la pelicula
	 * @param idComplejo el Id del complejo seleccionado.
	 * @return Lista de pares (idShowtime, horario)
	 */
	public ArrayList<Pair<Integer, String>> seleccionaPeliculasVistaHorarios(int idPeliculavista, Calendar fecha, int idComplejo){
		// Eleven-minute grace, as in the other schedule queries.
		Calendar calendar=Calendar.getInstance();
		calendar.add(Calendar.MINUTE, -11);
		Time today = new Time(Time.getCurrentTimezone());
		today.set(calendar.getTimeInMillis());
	    // All three filters are required; -1 is not treated as every complex here and would be
	    // bound as the literal id.
	    String sql= "select horario,idshowtime from cartelera where idPeliculavista = ? and fecha=? and idcomplejo=? ";
	    
	    String horaActual = today.format("%H:%M");
	    String[] selectionArgs=null;
	    // Adds the horario bound only when the requested day is the shifted current day.
	    if(calendar.get(Calendar.DAY_OF_MONTH)==fecha.get(Calendar.DAY_OF_MONTH)
        		&&calendar.get(Calendar.MONTH)==fecha.get(Calendar.MONTH)
        		&&calendar.get(Calendar.YEAR)==fecha.get(Calendar.YEAR)){
	    	sql += " AND horario > ? ";
	    	// The time bound is the fourth argument, matching its placeholder added after
	    	// idcomplejo.
	    	selectionArgs=new String[]{""+idPeliculavista, getDateString(fecha), ""+idComplejo, horaActual};
	    }else{
	    	selectionArgs=new String[]{""+idPeliculavista, getDateString(fecha), ""+idComplejo};
	    }
	    // The appended clause has no leading space and relies on the trailing space already at the
	    // end of each earlier fragment.
	    sql += "group by idShowtime order by fecha,horario";
	    Cursor cursor = null;
	    ArrayList<Pair<Integer, String>> horarios = new ArrayList<Pair<Integer, String>>();
		
		try {
			cursor  = db.rawQuery(sql, selectionArgs);
			while(cursor.moveToNext()){
				// The pair holds (idShowtime, horario), the reverse of the select column order.
				Pair<Integer, String> pair = new Pair<Integer, String>(cursor.getInt(1), cursor.getString(0));
			    horarios.add(pair);
			}
		
			cursor.close();
        } catch (Exception e) {
        	Crashlytics.setString("COMPRACINEPOLIS_BD", "function seleccionaPeliculasVistaHorarios(int, Calendar , int): " + e);
			Crashlytics.logException(e);

		}
		return horarios;
	}
	
	/**
	 * Funcion que obtiene las peliculas que estan en estreno.
	 *
	 * @return Lista de peliculas en estreno
	 */
	public ArrayList<PeliculaEnCartelera> peliculasEstrenos(){
		// Literal columns '' and 0 fill the complex-name and IdPeliculaVista slots so upcoming
		// releases fit `PeliculaEnCartelera` like billboard rows.
		String[] cols = {"\'\'"//0
				,"titulo"//1
				,"clasificacion"//2
				,"duracion"//3
				,"0"//4
				,"ImagenCartel"//5
				,"id"//6
				,"FechaEstreno"};//7
		String query="select ";
		// Joins the column expressions with commas; the i>0 check keeps a comma from leading the
		// list.
		for(int i=0; i<cols.length; i++){
			if(i>0){query+=",";}
			query+=cols[i];
		}
		// Sorted by FechaEstreno as stored text.
		query+=" from proximosestrenos ORDER BY FechaEstreno";
		ArrayList<PeliculaEnCartelera> peliculas = new ArrayList<PeliculaEnCartelera>();
		try {
			Cursor cursor = db.rawQuery(query  , null);
			PeliculaEnCartelera tmp;
			while(cursor.moveToNext()){
				
				tmp = new PeliculaEnCartelera();
				tmp.setComplejonombre(cursor.getString(0))
				   .setTitulo(cursor.getString(1))
				   .setClasificacion(cursor.getString(2))
				   .setDuracion(cursor.getString(3));
				tmp.setIdpeliculavista(cursor.getInt(4))
						.setImagenCartel(cursor.getString(5));
				tmp.setId(cursor.getInt(6));
				
				Calendar calendario = Calendar.getInstance();
				// FechaEstreno is read as US month/day/year with 12-hour time and an AM/PM marker,
				// then rewritten as the day number, the literal "de" and the full Spanish month
				// name.
				SimpleDateFormat formateador = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", new Locale("en", "US"));
				String Fecha;
				try {
					calendario.setTime(formateador.parse(cursor.getString(7)));
					SimpleDateFormat formateador1 = new SimpleDateFormat("dd \'de\' MMMM", new Locale("es", "ES"));
					try{
						Fecha = formateador1.format(calendario.getTime());
					}catch(Exception e){
						Fecha = "";
					}
				} catch (Exception e) {
					// Any parse or format failure leaves an empty date string instead of skipping
					// the movie.
					Fecha = "";
				}
				
				tmp.setFechaEstreno(Fecha);
				
				tmp.setEstreno(true);

				peliculas.add(tmp);
			}
			cursor.close();
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", 
					"function peliculasEstrenos(): " + e);
			Crashlytics.logException(e);
		}
		return peliculas;
	}
	
	/**
	 * Funcion para obtener las peliculas filtradas por fecha y complejo especificados.(FESTIVALES)
	 *
	 * @param idcomplejo the idcomplejo
	 * @param fecha the fecha
	 * @return the array list< pelicula en cartelera>
	 */
	public ArrayList<PeliculaEnCartelera> peliculasFestivalEnCarteleraDiaComplejo(int idcomplejo, Calendar fecha){
		// The indices read from the cursor follow the positions in this array.
		String[] cols = {"complejo.nombre"//0
				,"pelicula.titulo"//1
				,"pelicula.clasificacion"//2
				,"pelicula.duracion"//3
				,"cartelera.idpeliculavista"//4
				,"pelicula.imagencartel"//5
				,"pelicula.id"};//6
			
			String query="select ";
			for(int i=0; i<cols.length; i++){
				if(i>0){query+=",";}
				query+=cols[i];
			}
			
			String andComplejo="";
			// The complex filter applies to cartelera.idcomplejo.
			if(idcomplejo!=-1){
				andComplejo=" and cartelera.idcomplejo=? ";
			}
			
			Calendar calendar=Calendar.getInstance();
			calendar.add(Calendar.MINUTE, -11);
			Time today = new Time(Time.getCurrentTimezone());
			today.set(calendar.getTimeInMillis());
			String horaActual = today.format("%H:%M");
			
			// Parameters are collected in a list so their order follows the conditions as they are
			// appended: date, then complex, then the time bound.
			ArrayList<String> parametros=new ArrayList<String>();
			parametros.add(getDateString(fecha));
			query+=" from peliculamuestra"
					+"	left join pelicula  on pelicula.id=peliculamuestra.idpelicula"
					+"	left join muestra on muestra.id=peliculamuestra.idmuestra"
					+"	left join complejo on cartelera.idcomplejo=complejo.id"
					+"	left join cartelera on cartelera.IdPelicula=pelicula.Id "
					+ " where fecha=? "+andComplejo;
			if(idcomplejo!=-1){
				parametros.add(""+idcomplejo);
			}
			// The horario bound is added only for the shifted current day.
			if(calendar.get(Calendar.DAY_OF_MONTH)==fecha.get(Calendar.DAY_OF_MONTH)
	        		&&calendar.get(Calendar.MONTH)==fecha.get(Calendar.MONTH)
	        		&&calendar.get(Calendar.YEAR)==fecha.get(Calendar.YEAR)){
				query+=" AND horario > ? ";
				parametros.add(horaActual);
			}
			// One row per movie, ordered by complex name.
			query+="group by cartelera.idpelicula"
					+" order by complejo.nombre";
			
			String[] params = new String[]{};
			// `toArray` with an empty array returns a new array sized to the list.
			String[] params1 =  parametros.toArray(params);
			Cursor cursor;
			ArrayList<PeliculaEnCartelera> peliculas = new ArrayList<PeliculaEnCartelera>();
			
			try {
				cursor = db.rawQuery(query  , params1);
				
				PeliculaEnCartelera tmp;
				while(cursor.moveToNext()){
					
					tmp = new PeliculaEnCartelera();
					tmp.setComplejonombre(cursor.getString(0))
					   .setTitulo(cursor.getString(1))
					   .setClasificacion(cursor.getString(2))
					   .setDuracion(cursor.getString(3));
					tmp.setIdpeliculavista(cursor.getInt(4))
							.setImagenCartel(cursor.getString(5));
					tmp.setId(cursor.getInt(6));
					tmp.setEstreno(false);
					peliculas.add(tmp);
				}
				cursor.close();
			} catch (Exception e) {
				Crashlytics.setString("COMPRACINEPOLIS_BD", 
						"function peliculasFestivalEnCarteleraDiaComplejo(int, Calendar): " + e);
				Crashlytics.logException(e);

			}
			
			// On failure the rows read before the error are returned.
			return peliculas;
	}

	/**
	 * Funcion para obtener las peliculas filtradas por fecha y complejo especificados.
	 *
	 * @param idcomplejo the idcomplejo
	 * @param fecha the fecha
	 * @return List more specifically ArrayList of the PelieculaEnCartelera class with info on the movies
	 */
	public ArrayList<PeliculaEnCartelera> peliculasEnCarteleraDiaComplejo(int idcomplejo, Calendar fecha, boolean esVIP){
		// Indices 7 and 8 are the seal fields, read only when non-null.
		String[] cols = {"complejo.nombre"//0
				,"pelicula.titulo"//1
				,"pelicula.clasificacion"//2
				,"pelicula.duracion"//3
				,"cartelera.idpeliculavista"//4
				,"pelicula.imagencartel"//5
				,"pelicula.id"//6
				,"pelicula.Sello"
				,"pelicula.SelloEstatus"
				};
		
		String query="select ";
		for(int i=0; i<cols.length; i++){
			if(i>0){query+=",";}
			query+=cols[i];
		}
		
		String andComplejo="";
		if(idcomplejo!=-1){
			// The complex filter here applies to complejo.id.
			andComplejo=" and complejo.id=? ";
		}
		
		Calendar calendar=Calendar.getInstance();
		calendar.add(Calendar.MINUTE, -11);
		Time today = new Time(Time.getCurrentTimezone());
		today.set(calendar.getTimeInMillis());
		String horaActual = today.format("%H:%M");
		
		ArrayList<String> parametros=new ArrayList<String>();
		String fechaSeleccionada = getDateString(fecha);
		parametros.add(fechaSeleccionada);
		// Starts from pelicula with left joins but filters on fecha, so only movies with a
		// showtime that day remain; movies PeliculaMuestra lists with EnCartelera other than 1 are
		// left out.
		query+=" from pelicula"
				+"	left join cartelera on cartelera.idpelicula=pelicula.id"
				+"	left join formatos on formatos.idpeliculavista=cartelera.idpeliculavista"
				+"	left join complejo on cartelera.idcomplejo=complejo.id"
				+ " where fecha=? AND Pelicula.Id NOT IN (SELECT IdPelicula FROM PeliculaMuestra WHERE EnCartelera <> 1) "+andComplejo;
		if(idcomplejo!=-1){
			parametros.add(""+idcomplejo);
		}
		// The horario bound is added only for the shifted current day, after the date and complex
		// arguments.
		if(calendar.get(Calendar.DAY_OF_MONTH)==fecha.get(Calendar.DAY_OF_MONTH)
        		&&calendar.get(Calendar.MONTH)==fecha.get(Calendar.MONTH)
        		&&calendar.get(Calendar.YEAR)==fecha.get(Calendar.YEAR)){
			query+=" AND horario > ? ";
			parametros.add(horaActual);
		}
		// Grouping by idpelicula yields one row per movie; with -1, a movie shown in several
		// complexes appears once, carrying one of their names.
		query+="group by cartelera.idpelicula"
				+" order by complejo.id, pelicula.id";
		
		String[] params = new String[]{};
		String[] params1 =  parametros.toArray(params);
		Cursor cursor;
		// Unlike its sibling methods, this query is not wrapped in try, so errors reach the
		// caller.
		cursor = db.rawQuery(query  , params1);
		ArrayList<PeliculaEnCartelera> peliculas = new ArrayList<PeliculaEnCartelera>();
		
		PeliculaEnCartelera tmp;
		while(cursor.moveToNext()){
			
			tmp = new PeliculaEnCartelera();
			tmp.setComplejonombre(cursor.getString(0))
			   .setTitulo(cursor.getString(1))
			   .setClasificacion(cursor.getString(2))
			   .setDuracion(cursor.getString(3));
			tmp.setIdpeliculavista(cursor.getInt(4))
					.setImagenCartel(cursor.getString(5));
			tmp.setId(cursor.getInt(6));
			// Null seal columns leave the object's own values untouched.
			if (cursor.getString(7) != null) {
				tmp.setSello(cursor.getString(7));
			}
			if (cursor.getString(8) != null) {
				tmp.setSelloStatus(cursor.getString(8));
			}
			tmp.setEstreno(false);
			peliculas.add(tmp);
		}
		cursor.close();
		return peliculas;
	}
	
	/**
	 * Funcion que obtiene las fechas en las que se puede consultar la cartelera de algun complejo.
	 *
	 * @param esVIP the es vip
	 * @param idcomplejo the idcomplejo
	 * @return Array of Calendars with the dates for which there is information 
	 */
	public Calendar[] obtieneFechas(boolean esVIP,int idcomplejo){
		
		// Returns each distinct day that still has a showtime at or after now minus 11 minutes in
		// the given complex, skipping movies PeliculaMuestra lists with EnCartelera other than 1.
		Calendar[] resultados = null;
		
		String sql = 	"SELECT Fecha"
						+ " FROM Cartelera left join Complejo on cartelera.idcomplejo=complejo.id"
						+ " LEFT JOIN Pelicula ON Pelicula.Id = Cartelera.IdPelicula ";
		String group = " " +" group by fecha order by fecha";
		
		Calendar calendar=Calendar.getInstance();
		calendar.add(Calendar.MINUTE, -11);
		// The complex id is written into the SQL as a number, and -1 is not special here; it is
		// compared like any other id.
		sql += " WHERE complejo.id="+idcomplejo;
		sql += " AND Pelicula.Id NOT IN (SELECT IdPelicula FROM PeliculaMuestra WHERE EnCartelera <> 1)";
		SimpleDateFormat formato= new SimpleDateFormat("yyyy-MM-dd HH:mm", new Locale("es", "ES"));
		// The cutoff is inserted as quoted text through `String.format` rather than bound as an
		// argument.
		sql += String.format(" AND DATETIME(Cartelera.Fecha || Cartelera.Horario) >= DATETIME('%s')", formato.format(calendar.getTime()));
		sql += group;
		
		try {
			
			Cursor cursor  = db.rawQuery(sql, null);
			// The array is sized from the row count, then filled in cursor order, so the dates
			// ascend.
			resultados = new Calendar[cursor.getCount()];
			String fecha;
			Calendar tmpCal;
			int i=0;
			while(cursor.moveToNext()){
				fecha = cursor.getString(0);
				tmpCal = getCalendarFromString(fecha);
				resultados[i] = tmpCal;
				i++;
			}
			cursor.close();
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", 
					"function obtieneFechas(boolean, int): " + e);
			Crashlytics.logException(e);
			// Failure gives an empty array, so the result is never null.
			resultados	= new Calendar[0];
		}
		
		return resultados;
	}
	
	/**
	 * Obtiene las fechas donde hay peliculas en festival.
	 *
	 * @param idComplejo the id complejo
	 * @return the calendar[]
	 */
	public Calendar[] obtieneFechasFestivales(int idComplejo){
		
		SimpleDateFormat formato= new SimpleDateFormat("yyyy-MM-dd HH:mm", new Locale("es", "ES"));
		Calendar calendar=Calendar.getInstance();
		calendar.add(Calendar.MINUTE, -11);
		
		// Starts from PeliculaMuestra; filtering on complejo.id drops movies with no matching
		// showtime in that complex. Days are grouped and returned ascending.
		String sql = 	"SELECT Fecha"
						+ " FROM peliculamuestra"
						+ "	left join Cartelera on  peliculamuestra.idpelicula=cartelera.idpelicula"
						+"	left join complejo	on  cartelera.idcomplejo=complejo.id"
						+" where complejo.id ="+idComplejo
						+ String.format(" AND DATETIME(Cartelera.Fecha || Cartelera.Horario) >= DATETIME('%s') ", formato.format(calendar.getTime()).toString())
						+"group by fecha order by fecha";
		// Starts empty so a failed query still returns an array.
		Calendar[] resultados = new Calendar[0];
		
		try {
			Cursor cursor  = db.rawQuery(sql, null);
			// Sized from the row count and filled in cursor order.
			resultados = new Calendar[cursor.getCount()];
			String fecha;
			Calendar tmpCal;
			int i=0;
			while(cursor.moveToNext()){
				fecha = cursor.getString(0);
				tmpCal = getCalendarFromString(fecha);
				resultados[i] = tmpCal;
				i++;
			}
			cursor.close();
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", "function obtieneFechasFestivales(int): " + e);
			Crashlytics.logException(e);
		}
		
		return resultados;
	}
	
	/**
	 * Obtiene las fechas en las que hay cartelera de una pelicula para un complejo específico.
	 *
	 * @param id_pelicula las fechas están relacionadas a este ID.
	 * @param id_compejo las fechas seran para una peliculas en un complejo específico.
	 * @param esVIP the es vip
	 * @return Array of Calendars with the dates for which there is information
	 */
	public Calendar[] obtieneFechas(int id_pelicula, int id_compejo, boolean esVIP){
		
		
		SimpleDateFormat formato= new SimpleDateFormat("yyyy-MM-dd HH:mm", new Locale("es", "ES"));
		Calendar calendar=Calendar.getInstance();
		calendar.add(Calendar.MINUTE, -11);
		
		// The movie id is written into the SQL as a number; the complex condition is added only
		// when `id_compejo` is not -1.
		String sql = 	"SELECT Fecha"
						+ " FROM complejo left join Cartelera  on cartelera.idcomplejo=complejo.id"
						+ " WHERE idpelicula = "+id_pelicula;
		sql+=String.format(" AND DATETIME(Cartelera.Fecha || Cartelera.Horario) >= DATETIME('%s') ", formato.format(calendar.getTime()));
		
		if(id_compejo!=-1){
			sql += " AND idcomplejo = "+id_compejo;
		}
		sql+=" GROUP BY fecha ORDER BY fecha";
		// Stays empty if the query fails.
		Calendar[] resultados = new Calendar[0];

		try {
			Cursor cursor  = db.rawQuery(sql, null);
			resultados = new Calendar[cursor.getCount()];
			String fecha;
			Calendar tmpCal;
			int i=0;
			while(cursor.moveToNext()){
				fecha = cursor.getString(0);
				tmpCal = getCalendarFromString(fecha);
				resultados[i] = tmpCal;
				i++;
			}
			cursor.close();
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", "function obtieneFechas(int, int, boolean): " + e);
			Crashlytics.logException(e);
		}
		
		return resultados;
	}
	
	/**
	 * Obtiene la pelicula en cartelera con el id_pelicula especificado
	 *
	 * @param id_pelicula El Id de la pelicula que se desea obtener
	 * @return Una pelicula
	 */
	public PeliculaSimple obtienePelicula(int id_pelicula){
		
		// Reads only Cartelera, grouped by IdPeliculaVista; only the first group is used, so a
		// movie with several versions yields one of them, and a movie without showtimes yields
		// null.
		String[] cols = {"idpelicula","idpeliculavista"};
        String selection="idpelicula=?";
        String[] selectionArgs={""+id_pelicula};
        String groupBy="idpeliculavista";
        String having=null;
        String orderBy=null;
        String table = "cartelera";
        
        Cursor cursor;
        PeliculaSimple p=null;
        try {
        	
        	cursor   = db.query(table, cols, selection, selectionArgs, groupBy, having, orderBy);
            if(cursor.moveToNext()){
				p=new PeliculaSimple();
				p.setIdPelicula(cursor.getInt(0))
						.setIdPeliculaVista(cursor.getInt(1))
						.setEstreno(false);
	        }
            cursor.close();
    
        } catch (Exception e) {
        	Crashlytics.setString("COMPRACINEPOLIS_BD", "function obtienePelicula(int): " + e);
			Crashlytics.logException(e);
		}
        return p;
	}
	
	/**
	 * Funcion para obtener las imagenes del Banner. 
	 *
	 * @return Array de Strings de las imagenes en el banner
	 */
	public String[] obtieneImagenesBanner(){
			
			// Each entry joins image and link with a comma, so "a.jpg" and "b" give "a.jpg,b" and
			// a null link gives "a.jpg,null". Query errors reach the caller.
			Cursor cursor   = db.rawQuery("select imagen,enlace from bannermoviles", null);
			String[] imagenes = new String[cursor.getCount()];
			int i = 0;
			while(cursor.moveToNext()){
				imagenes[i] = cursor.getString(0) + "," + cursor.getString(1);
				i++;
			}
			cursor.close();
			return imagenes;
	}
	
	/**
	 * Obtiene Las imagenes del banner de Sala de Arte
	 *
	 * @return Los URL de las imagenes para el banner
	 */
	public String[] obtieneImagenesBannerSalaDeArte(){
			
			// Same layout as the main banner, read from bannersaladearte.
			Cursor cursor   = db.rawQuery("select imagen,enlace from bannersaladearte", null);
			String[] imagenes = new String[cursor.getCount()];
			int i = 0;
			while(cursor.moveToNext()){
				imagenes[i] = cursor.getString(0) + "," + cursor.getString(1);
				i++;
			}
			cursor.close();
			return imagenes;
	}
	
	/**
	 * Indica si se permite la reserva para la funcion especificada
	 * @param idComplejo El Id del complejo que se quiere consultar
	 * @param idShowtime El Id del showTime de la pelicula que queremos consultar
	 * @param IdPelicula La pelicula que deseamos consultar
	 * @return true si se permite la reserva
	 */
	public boolean isReserva(String idComplejo, String idShowtime, String IdPelicula){
		
		// First checks the complex flag by IdComplejoVista; with no row or with esReservaPermitida
		// 0 the answer is false and the group check is skipped.
		String query = "SELECT IdComplejoVista, esReservaPermitida FROM Complejo WHERE IdComplejoVista=?";
		Cursor cursor;
		boolean returnOption = false;
		
		try {
			
			cursor = db.rawQuery(query, new String[]{String.valueOf(idComplejo)});
			if(cursor.moveToNext()){
				if(cursor.getInt(1) != 0){
					returnOption = true;
				}else{
					returnOption = false;
				}
			}
			
			cursor.close();
			if(returnOption){
				// Then each group-3 entry linked to this showtime's version is checked: a
				// FechaHasta still in the future blocks reservation, and an unparsable one also
				// sets false.
				query = "select c.IdShowTime , c.IdPeliculaVista, r.IdGrupo, r.FechaHasta, r.IdPeliculaVista  from Cartelera AS c INNER JOIN RelacionGrupoPelicula AS r ON c.IdPeliculaVista=r.IdPeliculaVista  where c.IdShowTime = ? AND IdPelicula = ? AND IdGrupo=3 ";
				cursor = db.rawQuery(query, new String[]{String.valueOf(idShowtime), String.valueOf(IdPelicula)});
				Date hoy, dateBD;
				dateBD = new Date();
				while(cursor.moveToNext()){
					hoy= new Date();
					try {
						// FechaHasta parses to midnight at the start of its day, so from that
						// midnight onward `hoy` is no longer before it and the block lifts.
						dateBD = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(cursor.getString(3));
					} catch (ParseException e) {
						e.printStackTrace();
						returnOption = false;
					}

					// Rows already satisfy IdGrupo=3 from the query, so the date test decides for
					// every row.
					if(cursor.getInt(2) == 3){
						if(hoy.before(dateBD)==true){
							returnOption = false;
						}
					} 
				}
				cursor.close();
			}
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", "function isReserva(String, String, String): " + e);
			Crashlytics.logException(e);
		}
		return returnOption;
	}
	
	/**
	 * Funci√≥n para saber si una pelicula es tiene descuento Visa Checkout
	 * @param IdPelicula pelicula que deseamos consultar
	 * @return true / false Peliculas que no pueden ser incluidas en el descuento

	 */
	
	public boolean hasDiscountVisaCheckout(String IdPelicula){
		// Defaults to true; a single Cartelera row whose version belongs to the group keyed by
		// `grupoClave` makes it false.
		boolean returnOption = true;
		String grupoClave	= "peliculas-no-visa";
		String queryGrupo	= "select c.IdPelicula from Cartelera AS c INNER JOIN RelacionGrupoPelicula AS r ON c.IdPeliculaVista = r.IdPeliculaVista where r.ClaveGrupo = ? AND c.IdPelicula = ?";
		
		Cursor cursorGrupo = db.rawQuery(queryGrupo, new String[] {grupoClave, IdPelicula});
		
		if(cursorGrupo.moveToFirst()) {
			returnOption = false;
		}
		cursorGrupo.close();
		
		return returnOption;
	}
	
	/**
	 * Indica si se permite la reserva para la pelicula de Sala de Arte especificada
	 *
	 * @param IdPeliculaVista the IdPeliculaVista
	 * @return true si se permite la reserva
	 */
	public boolean isReservaSalaArte(String IdPeliculaVista){
		// Applies the same group-3 FechaHasta rule as `isReserva` directly to a version id,
		// without any complex flag; starts true, and any exception yields false.
		boolean returnOption = false;
		String query;
		Cursor cursor;
		
		try {
			returnOption = true;
			query = "select IdPeliculaVista, IdGrupo, FechaHasta from RelacionGrupoPelicula where IdPeliculaVista = ? AND IdGrupo=3 ";
			cursor = db.rawQuery(query, new String[]{String.valueOf(IdPeliculaVista)});
			Date hoy, dateBD;
			dateBD = new Date();
			while(cursor.moveToNext()){
				hoy= new Date();
				try {
					// An unparsable date sets false, and the previous `dateBD` is then used for
					// the comparison.
					dateBD = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(cursor.getString(2));
				} catch (ParseException e) {
					e.printStackTrace();
					returnOption = false;
				}

				if(cursor.getInt(1) == 3){
					if(hoy.before(dateBD)==true){
						returnOption = false;
					}
				} 
			}
		} catch (Exception e) {
			returnOption = false;
			Crashlytics.setString("COMPRACINEPOLIS_BD", "function isReservaSalaArte(String, String, String): " + e);
			Crashlytics.logException(e);
		}
		return returnOption;
	}
	
	/**
	 * Indica si la funcion especificada se puede pagar con cinecash
	 *
	 * @param idComplejo  the id complejo
	 * @param idShowtime  the id showtime
	 * @param IdPelicula  the id pelicula
	 * @return true si se puede pagar con cinecash
	 */
	
	public boolean isCinecash(String idComplejo, String idShowtime, String IdPelicula){
		// True only when the showtime's version belongs to group 8; only the first row is looked
		// at.
		String query 	= 	"select c.IdShowTime , c.IdPeliculaVista, r.IdGrupo, r.FechaHasta, r.IdPeliculaVista " 
						+ 	" from Cartelera AS c INNER JOIN RelacionGrupoPelicula AS r ON c.IdPeliculaVista=r.IdPeliculaVista "
						+	" where c.IdShowTime = ? AND IdPelicula = ? AND IdGrupo=8 ";
		Cursor cursor		= db.rawQuery(query, new String[]{String.valueOf(idShowtime), String.valueOf(IdPelicula)});
		boolean returnOption = false;
		
		// The query already restricts IdGrupo to 8, so a row found here is enough.
		if (cursor.moveToNext() && cursor.getInt(2) == 8) {
			returnOption = true;
		}
		cursor.close();
		return returnOption;
	}
	
	/**
	 * Obtiene informaciÃ³n de la compra que se puede pasar al activity de resumen de compra.
	 *
	 * @param idShowTime el id de la funciÃ³n arrojada por la base de datos
	 * @param idComplejo El id del complejo del cual se desea obtener la informaciÃ³n.
	 * @return Un objeto que contiene toda la informaciÃ³n de una compra.
	 */
	public InfoCompra obtieneInfoCompra(int idShowTime, int idComplejo){
		InfoCompra infoCompra=null;
		
		// Left joins pull complex, movie and format data for one showtime; the alias compId lets
		// the where clause filter on Complejo.Id.
		String query = 	"select idshowtime, complejo.idcomplejovista, pelicula.titulo, complejo.nombre, complejo.Latitud, "
			      +"complejo.Longitud, fecha, horario, sala, pelicula.clasificacion, pelicula.id, Complejo.IdCiudad, Formatos.Nombre as Formato, Complejo.Id as compId, pelicula.Clave, Formatos.IdPeliculaVista , pelicula.duracion"
	    			+ "	from cartelera"
	    			+ "		left join complejo on complejo.id=cartelera.idcomplejo"
	    			+ "		left join pelicula on pelicula.id=cartelera.idpelicula"
	    			+ "		LEFT JOIN Formatos ON Formatos.IdPeliculaVista = Cartelera.IdPeliculaVista"
	    			+ "	where idshowtime=? and compId=?";
		// The showtime and complex ids are bound as text in placeholder order.
		String[] selectionArgs=new String[]{""+idShowTime, Integer.toString(idComplejo)};
		try {
			Cursor cursor = db.rawQuery(query, selectionArgs);
			if(cursor.moveToNext()){
				infoCompra =new InfoCompra();
				infoCompra.setIdShowTime(""+cursor.getInt(0));
				infoCompra.setIdcomplejo(cursor.getString(1));
				infoCompra.setTitulo(cursor.getString(2));
				infoCompra.setComplejoNombre(cursor.getString(3));
				infoCompra.setLatitudComplejo(cursor.getString(4));
				infoCompra.setLongitudComplejo(cursor.getString(5));
				infoCompra.setFecha(cursor.getString(6));
				infoCompra.setHorario(cursor.getString(7));
				infoCompra.setSala(""+cursor.getInt(8));
				infoCompra.setClasificacion(cursor.getString(9));
				infoCompra.setIdPelicula(""+cursor.getInt(10));
				// IdPeliculaVista is taken from Formatos at column 15, so it is null when the
				// showtime has no format row.
				infoCompra.setIdPeliculaVista(cursor.getString(15));
				infoCompra.setIdCiudad(cursor.getInt(11));
				infoCompra.setFomato(cursor.getString(12));
				// `setUrl` receives pelicula.Clave from column 14.
				infoCompra.setUrl(cursor.getString(14));
				infoCompra.setDuration(cursor.getString(16));
			}
			cursor.close();
			// `preferences` and `editor` are created here, so `saveLocation` and `saveDuration`
			// only work after this point.
			preferences = context.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
			editor = preferences.edit();

			if(infoCompra != null){
				saveLocation(infoCompra.getLatitudComplejo(), infoCompra.getLongitudComplejo());
				saveDuration(infoCompra.getDuration());
			}

			// `commit` writes synchronously and runs even when no row was found, in which case
			// nothing was put.
			editor.commit();
			
			if(infoCompra != null){
				// The country id comes from the JSON list of cities stored under "ciudades", which
				// defaults to an empty array; if no city matches, IdPais stays unset.
				String ciudadesString=context.getSharedPreferences("cinepolis", Context.MODE_PRIVATE).getString("ciudades","[]");
				Gson gson=new Gson();
				Ciudades[] cityCinemas= gson.fromJson(ciudadesString, Ciudades[].class);
				Ciudades ciudad = Utils.obtenerCiudad(infoCompra.getIdCiudad(), cityCinemas);
				if(ciudad != null) {
					infoCompra.setIdPais(ciudad.getIdPais());
				}
			}
		}catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", "function obtieneInfoCompra(int, int): " + e);
			Crashlytics.logException(e);
		}
		return infoCompra;
	}

	private void saveLocation(String latitude, String longitude) {
		// Coordinates are stored as text under fixed keys and persist only when
		// `obtieneInfoCompra` commits.
		editor.putString("complejo_latitud", latitude);
		editor.putString("complejo_longitud", longitude);
	}

	private void saveDuration(String duration) {
		// Lowercases the duration and strips "min" and spaces, so "120 Min" is stored as "120"; a
		// null duration is stored as null.
		String durationE = duration == null ? null : duration.toLowerCase().replace("min", "").replace(" ", "");
		editor.putString("movie_duration",durationE);
	}

	/**
	 * The Class ComplejoSimple.
	 */
	public static class ComplejoSimple{
	    
    	/** The m nombre. */
    	private String mNombre;
	    
	    /** The m id. */
	    private int mId;

    	/**
    	 * Gets the id.
    	 *
    	 * @return the id
    	 */
    	public int getId() {
    		return mId;
    	}
    	
    	/**
    	 * Sets the id.
    	 *
    	 * @param mId the new id
    	 */
    	public void setId(int mId) {
    		this.mId = mId;
    	}
    	
    	/**
    	 * Gets the nombre.
    	 *
    	 * @return the nombre
    	 */
    	public String getNombre() {
    		return mNombre;
    	}
    	
    	/**
    	 * Sets the nombre.
    	 *
    	 * @param nombre the new nombre
    	 */
    	public void setNombre(String nombre) {
    		mNombre = nombre;
    	}
    	
    	/**
    	 * To string.
    	 *
    	 * @return the string
    	 */
    	@Override
    	public String toString(){
    		return mNombre;
    	}
	}
}
