/*
 * Wraps FoodService calls for routes, food cinemas, database version and database download into
 * Observables of their results. Non-2xx responses become errors through
 * ResponseUtils.processErrorResponse. getDataBase differs from the others: it streams the
 * downloaded body into the app database file alimentos_cinepolis.sqlite and emits true or false
 * depending on whether the write succeeded. The only state is the injected service.
 */
package com.ia.alimentoscinepolis.connection.data.netentities;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.FoodService;
import com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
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

/**
 * Implementación de la definición de FoodEntity
 *
 */

public class NetFoodEntity implements FoodEntity {

    private FoodService foodService;

    public NetFoodEntity(FoodService foodService) {
        this.foodService = foodService;
    }

    @Override
    public Observable<List<Route>> getRoutes(String country) {
        return foodService.getRoutes(country)
                .flatMap(listResponse -> listResponse.isSuccessful() ? Observable.just(listResponse.body())
                        : Observable.error(ResponseUtils.processErrorResponse(listResponse)));
    }

    @Override
    public Observable<List<Cinema>> getCinemasAlimentos(String country, String cities) {
        // Cities and country are passed in the opposite order from this method's parameters. The
        // fixed values "all" and true are added on every call.
        return foodService.getCinemasAlimentos(cities, country, "all", true)
                .flatMap(listResponse -> listResponse.isSuccessful() ? Observable.just(listResponse.body())
                        : Observable.error(ResponseUtils.processErrorResponse(listResponse)));
    }

    @Override
    public Observable<Boolean> getDataBase(String cinema, String country, String version) {
        // Two kinds of failure end up in different places: an HTTP failure reaches onError, while
        // a write failure is emitted as the value false.
        return foodService.getDataBase(cinema, country, version)
                .flatMap(listResponse -> {
                    return listResponse.isSuccessful() ? Observable.just(writeResponseBodyToDisk(listResponse.body()))
                            : Observable.error(ResponseUtils.processErrorResponse(listResponse));
                }
        );
    }

    @Override
    public Observable<DataBaseVersionResponse> getDataBaseVersion(String cinema, String country) {
        return foodService.getDataBaseVersion(cinema, country)
                .flatMap(listResponse -> listResponse.isSuccessful() ? Observable.just(listResponse.body())
                        : Observable.error(ResponseUtils.processErrorResponse(listResponse)));
    }

    /**
     * The body is copied in chunks of at most 4096 bytes until read returns -1, and true is
     * returned after both streams are closed. On any IOException the output stream and body are
     * closed and the partial file is deleted before false is returned.
     */
    private Boolean writeResponseBodyToDisk(ResponseBody body) {
        FileOutputStream fileOutputStream = null;
        // The file name is fixed, so every download overwrites the same file in the app's database
        // directory.
        File futureStudioIconFile = App.getInstance().getApplicationContext().getDatabasePath("alimentos_cinepolis.sqlite");
        try {
            byte[] fileReader = new byte[4096];
            // createNewFile only creates the file if it is missing. The FileOutputStream opened
            // next truncates an existing file anyway.
            futureStudioIconFile.createNewFile();
            fileOutputStream = new FileOutputStream(futureStudioIconFile);
            InputStream inputStream = body.byteStream();
            while (true) {
                // read may return fewer bytes than the buffer holds. For example, a 10,000-byte
                // body could arrive as 4096, 4096 and 1808 bytes, then -1.
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                // Only the first read bytes of the buffer are written, so stale data from an
                // earlier larger read never reaches the file.
                fileOutputStream.write(fileReader, 0, read);
                fileOutputStream.flush();
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
            return true;
        } catch (IOException e) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Closing the body releases the underlying HTTP response, because the input stream
            // opened from it was not closed on this path.
            body.close();
            // Deleting the file keeps a half-written database from being left in place.
            futureStudioIconFile.delete();
            return false;
        }
    }
}
