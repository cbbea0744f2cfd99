/*
 * Fetches food data from FoodService: routes, the food database version, and the database file
 * itself. Routes and version follow the usual pattern: a successful Response is unwrapped, and
 * other statuses are mapped to errors via ResponseUtils. getDataBase instead streams the
 * downloaded body into the app's alimentos_cinepolis.sqlite database file and emits whether that
 * write worked. An HTTP failure therefore ends in onError, while a disk failure ends in a false
 * item. The Context used for the file path comes from the AppUtils singleton, not from the caller.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import mx.com.ia.cinepolis.core.connection.data.entities.ComboLunesEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.FoodService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetComboLunesEntity implements ComboLunesEntity {

    /**
     * Reference to service net
     */
    private FoodService foodService;

    /**
     * Construc Net entity with service
     * @param foodService service ref
     */
    public NetComboLunesEntity(FoodService foodService) {
        this.foodService = foodService;
    }

    @Override
    public Observable<List<Route>> getRoutes(String param_city_Id) {
        // Unwraps a successful route list and maps any other status to an error, as the version
        // call does.
        return foodService.getRoutes(param_city_Id)
                .flatMap(new Func1<Response<List<Route>>, Observable<List<Route>>>() {
                    @Override
                    public Observable<List<Route>> call(Response<List<Route>> routeResponse) {
                        if(routeResponse.isSuccessful()){
                            return Observable.just(routeResponse.body());
                        }
                        return Observable.error(ResponseUtils.processErrorResponse(routeResponse));
                    }
                });
    }

    /**
     * This method return if database is downloaded in disc
     * @return Http Response
     */
    @Override
    public Observable<Boolean> getDataBase(String param_pais_id, String param_city_id, String param_database_version) {
        return foodService.getDataBase(param_pais_id, param_city_id, param_database_version)
                .flatMap(new Func1<Response<ResponseBody>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Response<ResponseBody> responseBodyResponse) {
                        if(responseBodyResponse.isSuccessful()){
                            // The copy runs inside flatMap, so it blocks whichever thread delivers
                            // the response until the whole body is written.
                            boolean bSuccess = writeResponseBodyToDisk(responseBodyResponse.body());
                            return Observable.just(bSuccess);
                        }
                        return Observable.error(ResponseUtils.processErrorResponse(responseBodyResponse));
                    }
                });
    }

    @Override
    public Observable<DataBaseVersionResponse> getDataBaseVersion(String param_pais_id, String param_city_id) {
        return foodService.getDataBaseVersion(param_pais_id, param_city_id).flatMap(
                new Func1<Response<DataBaseVersionResponse>, Observable<DataBaseVersionResponse>>() {
                    @Override
                    public Observable<DataBaseVersionResponse> call(Response<DataBaseVersionResponse> foodResponse) {
                        if(foodResponse.isSuccessful()){
                            return Observable.just(foodResponse.body());
                        }
                        return Observable.error(ResponseUtils.processErrorResponse(foodResponse));
                    }
                });
    }

    /**
     * Copies the body into the database path. It returns true after a full copy and false on
     * IOException; other exceptions propagate to the Observable.
     */
    private Boolean writeResponseBodyToDisk(ResponseBody body) {
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        File databasePath = null;
        try {
            // read may fill less than the buffer. A 10,000-byte body arrives as chunks of 4096,
            // 4096 and 1808 bytes, then -1, and each write uses exactly the count read.
            byte[] fileReader = new byte[4096];

            Context context = AppUtils.getInstance().getApplicationContext();

            databasePath = context.getDatabasePath("alimentos_cinepolis.sqlite");
            // The result of createNewFile is ignored. If the file already exists, the
            // FileOutputStream below truncates it, so an old database is overwritten from the
            // start.
            databasePath.createNewFile();

            fileOutputStream = new FileOutputStream(databasePath);
            inputStream = body.byteStream();

            while (true) {
                int read = inputStream.read(fileReader);

                // -1 means end of stream; this is the loop's only exit apart from an exception.
                if (read == -1) {
                    break;
                }

                fileOutputStream.write(fileReader, 0, read);
                fileOutputStream.flush();
            }
            fileOutputStream.flush();
            // On success the streams are closed here. The finally block closes both again through
            // closeQuietly, which swallows any IOException from the repeated close.
            fileOutputStream.close();
            inputStream.close();
            // The finally block still runs before true reaches the caller.
            return true;
        } catch (IOException e) {
            closeQuietly(fileOutputStream);
            // A partly written database file is not left behind.
            if (fileOutputStream != null) {
                // This is reached only if the stream was opened, which means databasePath was set
                // and the file created. If the failure came earlier, nothing is deleted.
                databasePath.delete();
            }
            return false;
        } finally {
            // Runs on every path, so the input stream is released even when the copy fails.
            closeQuietly(fileOutputStream);
            closeQuietly(inputStream);
        }
    }

    /**
     * The null check lets cleanup run for streams that were never opened. An IOException on close
     * is dropped so it cannot replace the method's true or false result.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
        }
    }
}
