/*
 * Implements ComboLunesEntity on top of FoodService calls that return Retrofit Response objects.
 * Each method turns a successful response into its body and any other response into an error built
 * by ResponseUtils.processErrorResponse, so callers see failures only through onError. The
 * database call also streams the downloaded body over the app's local database file and emits
 * whether that write worked.
 */
package mx.com.ia.cinepolis4.ui.sugerencia.comboLunes;

import com.ia.alimentoscinepolis.App;
import mx.com.ia.cinepolis.core.connection.data.interfaces.FoodService;
import com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

public class NetComboLunesEntity implements ComboLunesEntity {

    private FoodService foodService;

    public NetComboLunesEntity(FoodService foodService) {
        this.foodService = foodService;
    }

    @Override
    public Observable<List<Route>> getRoutes(String country) {
        // flatMap turns a non-2xx Response into an error observable, so HTTP failures reach the
        // subscriber's error path rather than arriving as a value.
        return foodService
                .getRoutes(country)
                .flatMap(
                        listResponse -> listResponse.isSuccessful()
                                ? Observable.just(listResponse.body())
                                : Observable.error(ResponseUtils.processErrorResponse(listResponse))
                );
    }

    @Override
    public Observable<Boolean> getDataBase(String cinema, String country, String version) {
        // The file write runs inside flatMap, on whatever thread the FoodService observable emits
        // on, before the interactor moves the result to the main thread.
        return foodService
                .getDataBase(cinema, country, version)
                .flatMap(listResponse ->
                        listResponse.isSuccessful()
                                ? Observable.just(writeResponseBodyToDisk(listResponse.body()))
                                : Observable.error(ResponseUtils.processErrorResponse(listResponse)));

    }

    @Override
    public Observable<DataBaseVersionResponse> getDataBaseVersion(String cinema, String country) {
        // Same success-or-error conversion as getRoutes, passing the version body through
        // unchanged.
        return foodService
                .getDataBaseVersion(cinema, country)
                .flatMap(listResponse ->
                        listResponse.isSuccessful()
                                ? Observable.just(listResponse.body())
                                : Observable.error(ResponseUtils.processErrorResponse(listResponse)));
    }

    // Writes the downloaded database over the local database file.
    private Boolean writeResponseBodyToDisk(ResponseBody body) {
        File file = null;
        FileOutputStream output = null;
        try {
            int count;
            // The body is copied in 4096-byte chunks, so the whole file is never held in memory.
            byte data[] = new byte[4096];

            // getDatabasePath resolves the name inside the app's databases directory. If the file
            // already exists, createNewFile leaves it in place, and the FileOutputStream below
            // truncates it.
            file = App.getInstance().getApplicationContext().getDatabasePath("alimentos_cinepolis.sqlite");
            file.createNewFile();

            output = new FileOutputStream(file);
            InputStream input = body.byteStream();

            // read returns -1 at the end of the body. Each chunk writes only count bytes, because
            // the last read may not fill the buffer.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
                output.flush();
            }

            output.flush();

            output.close();
            input.close();

            // true is reached only after every chunk is written and both streams are closed.
            return true;
        } catch (IOException e) {
            // The streams are closed and a partly written database file is not left behind.
            body.close();
            // output stays null if the failure came before the stream opened, for example in
            // createNewFile. In that case no file is deleted, so an existing database is left
            // untouched.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
                file.delete();
            }
            return false;
        }
    }
}
