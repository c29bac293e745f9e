/*
 * Runs each HTTP call to a local recognition service in its own AsyncTask: the blocking OkHttp
 * request runs in doInBackground, and the outcome reaches the UI thread in onPostExecute. A task
 * hands back its result in one of three ways: as text written into a TextView passed in with the
 * argument, as a code and message sent to an OnTaskCompleted listener, or as raw bytes sent to an
 * OnLoadCompleted listener. getRegister reads the device's deviceId and expiry date. postRegister
 * chains three POSTs and stops at the first step that fails. The JSON and TEXT media types at the
 * bottom set the content types of the request bodies.
 */
package com.lorviria;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.base.Stopwatch;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.StringUtil;

import java.io.File;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Serves only as a namespace: every member is a nested task class, a nested interface or a static
 * constant.
 */
public class Request {

    /**
     * Sends a GET to the register endpoint and turns the reply into a code. The code is "10009"
     * when the reply has no deviceId, "30003" when the expiry has passed, "60009" on any
     * exception, and "10002" otherwise. The TextView given to execute is carried through to
     * onPostExecute, which writes the localized status into it and notifies the listener.
     */
    public static class getRegister extends AsyncTask<TextView, Void, Pair<String,TextView>> {

        /**
         * One mapper is shared by every getRegister instance; Jackson's ObjectMapper can be reused
         * across threads, and nothing here reconfigures it.
         */
        static ObjectMapper objectMapper = new ObjectMapper();
        /**
         * Called on the UI thread with the code and the final message; it is not null-checked, so
         * a listener must be supplied.
         */
        private OnTaskCompleted listener;

        public getRegister(OnTaskCompleted listener){
            this.listener = listener;
        }

        /**
         * execute must be given one TextView, because every return passes args[0] back out.
         */
        @Override
        protected final Pair<String,TextView> doInBackground(TextView... args) {
            // The connect, read and write limits are 60 seconds each, longer than OkHttp's
            // defaults, so a reply that takes up to a minute per phase is still read instead of
            // ending in the catch block with "60009".
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS) //连接超时时间
                    .readTimeout(60, TimeUnit.SECONDS) //读取超时时间
                    .writeTimeout(60, TimeUnit.SECONDS) //写入超时时间
                    .build();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/register")
                    .build();
            // try-with-resources closes the response on every return path; execute blocks this
            // worker thread, which is allowed only because doInBackground runs off the UI thread.
            try (Response response = client.newCall(request).execute()) {
                String responseText = response.body().string();
                MyLog.iModule("getRegister responseText->"+responseText);
                // A body that is not a JSON object makes readValue throw, which ends in the catch
                // below with "60009".
                ObjectNode objectNode = objectMapper.readValue(responseText,ObjectNode.class);

                // hasNonNull is false both for a missing key and for an explicit JSON null, so
                // either case counts as not registered.
                if (objectNode.hasNonNull("deviceId"))
                {
                    //expiredDate是一个 ISO 8601 标准的日期时间格式。
                    if (!objectNode.hasNonNull("expiredDate"))
                    {
                        // A reply with a deviceId but no expiry returns the same "10002" as the
                        // normal path and leaves the TextView's text unchanged.
                        MyLog.iModule("expiredDate is null");
                        return new Pair<>("10002",args[0]);
                    }
                    else {
                        // textValue is null when the field is not a JSON string;
                        // ZonedDateTime.parse then throws, so a numeric expiredDate also ends as
                        // "60009".
                        String expiredDate = objectNode.get("expiredDate").textValue();
                        // 解析 ISO 8601 时间字符串
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The string must carry an offset, as ISO_OFFSET_DATE_TIME requires,
                            // or parsing throws and the result is "60009". Below API 26 this whole
                            // block is skipped, so no expiry is shown or checked and the result
                            // falls through to "10002".
                            ZonedDateTime zonedDateTime = ZonedDateTime.parse(expiredDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME);

                            // 定义日期格式化器
                            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

                            // 格式化日期并显示
                            args[0].setText(" Exp."+formatter.format(zonedDateTime));

                            // 检查当前时间是否超过过期时间
                            ZonedDateTime now = ZonedDateTime.now();
                            // isAfter compares instants, so the offset in the string is honored.
                            // The expiry counts as passed only strictly after that instant, and
                            // the date text has already been written before "30003" is returned.
                            if (now.isAfter(zonedDateTime)) {
                                MyLog.iModule("当前时间已经过期->"+expiredDate);
                                return new Pair<>("30003",args[0]);
                            }
                            else
                            {
                                MyLog.iModule("当前时间未过期->"+expiredDate);
                            }
                        }
                    }
                }
                else
                {
                    // Any reply without a usable deviceId, an empty JSON object included, reports
                    // "10009".
                    return new Pair<>("10009",args[0]);//未注册
                }

            } catch (Exception e) {
                // Network failures, unreadable bodies, JSON errors and date parse errors all
                // return "60009", so the caller cannot tell them apart.
                MyLog.iModule("CataDemo2->" +e.toString());
                return new Pair<>("60009",args[0]); // 查询注册状态失败
            }
            // Reached after a successful expiry check, or when the API level is too low to parse
            // the date.
            return new Pair<>("10002",args[0]);//已注册
        }

        @Override
        protected void onPostExecute(Pair<String,TextView> result) {
            // 在主线程中更新 UI
            if (result != null) {
                String message = "";
                // Maps each code to a string resource; an unlisted code gets the unknown-error
                // text, though doInBackground produces only these four.
                switch (result.first) {
                    case "10002":
                        message = StringUtil.getString(R.string.ai_predict_registered);
                        break;
                    case "10009":
                        message = StringUtil.getString(R.string.ai_predict_register_not_found);
                        break;
                    case "30003":
                        message = StringUtil.getString(R.string.ai_predict_authorization_expired);
                        break;
                    case "60009":
                        message = StringUtil.getString(R.string.ai_predict_inquire_register_status_fail);
                        break;
                    default:
                        message = StringUtil.getString(R.string.ai_predict_unknown_error);
                        break;
                }
                // Appends whatever the TextView currently holds. After a successful parse the view
                // reads as the status message followed by " Exp." and a yyyy-MM-dd date; on paths
                // that did not set the text, the view's previous content is appended instead.
                message += result.second.getText();


                MyLog.iModule("getRegister->"+message);
                result.second.setText(message);
                // The listener gets the raw code along with the combined message, so callers can
                // branch on the code rather than on localized text.
                listener.onTaskCompleted(result.first, message);
            }
        }
    }

    /**
     * Takes a Pair of passphrase and TextView and runs three POSTs in order: register with the
     * passphrase, then update-config, then update-classifier. Each step runs only if the one
     * before it succeeded, the first failure returns its own localized message, and the final
     * string is written into the TextView.
     */
    public static class postRegister extends AsyncTask<Pair<String,TextView>, Void, Pair<String,TextView>> {
        static ObjectMapper objectMapper = new ObjectMapper();
        @Override
        @SafeVarargs
        protected final Pair<String,TextView> doInBackground(Pair<String,TextView>... args) {
            // Only the first pair is used: its first element is the passphrase and its second is
            // the view that receives the outcome.
            Pair<String,TextView> argParams = args[0];
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS) //连接超时时间
                    .readTimeout(60, TimeUnit.SECONDS) //读取超时时间
                    .writeTimeout(60, TimeUnit.SECONDS) //写入超时时间
                    .build();
            // createObjectNode().put builds the body {"passphrase": value} with Jackson doing the
            // escaping; a null passphrase becomes a JSON null.
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/register")
                    .post(RequestBody.create(objectMapper.createObjectNode().put("passphrase", argParams.first).toString(), Request.JSON))
                    .build();
            // The register step is judged only by a non-null deviceId in the reply, not by the
            // HTTP status code.
            try (Response response = client.newCall(request).execute()) {
                String responseText = response.body().string();
                ObjectNode objectNode = objectMapper.readValue(responseText,ObjectNode.class);
                if (!objectNode.hasNonNull("deviceId"))
                {
                    return new Pair<>(StringUtil.getString(R.string.ai_predict_register_fail),argParams.second);
                }
            } catch (Exception e) {
                MyLog.iModule("CataDemo->" +e.toString());
                return new Pair<>(StringUtil.getString(R.string.ai_predict_register_request_fail),argParams.second);
            }

            //注册成功执行更新配置
            request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/update-config")
                    .post(okhttp3.RequestBody.create(new byte[0]))
                    .build();
            // The second and third steps post an empty byte body and are judged only by
            // isSuccessful, a 2xx status; their bodies are never read.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    return new Pair<>(StringUtil.getString(R.string.ai_predict_update_config_fail),argParams.second);
                }
            } catch (Exception e) {
                MyLog.iModule("CataDemo->" +e.toString());
                return new Pair<>(StringUtil.getString(R.string.ai_predict_update_config_request_fail),argParams.second);
            }
            //注册成功执行更新分类器
            request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/update-classifier")
                    .post(okhttp3.RequestBody.create(new byte[0]))
                    .build();
            // Follows the same pattern as update-config, except that the status code is logged
            // first, so a failing code shows up in the log before the failure message is returned.
            try (Response response = client.newCall(request).execute()) {
                MyLog.iModule("update-classifier code->" + response.code());
                if (!response.isSuccessful()) {
                    return new Pair<>(StringUtil.getString(R.string.ai_predict_update_classifier_fail),argParams.second);
                }
            } catch (Exception e) {
                MyLog.iModule("CataDemo->" +e.toString());
                return new Pair<>(StringUtil.getString(R.string.ai_predict_update_classifier_request_fail),argParams.second);
            }

            // Reached only after all three steps succeed; the text is the same resource that
            // getRegister shows for code "10002".
            return new Pair<>(StringUtil.getString(R.string.ai_predict_registered),argParams.second);
        }

        /**
         * There is no listener here; the only output is the TextView text and a log line.
         */
        @Override
        protected void onPostExecute(Pair<String,TextView> result) {
            // 在主线程中更新 UI
            if (result != null) {
                MyLog.iModule("Request AI秤启动："+result.first);
                result.second.setText(result.first);
            }
        }
    }

    /**
     * Sends a GET for product-name predictions. The listener gets "0" with the raw response body
     * on success, or "99999" with "{}" on a non-2xx status or any exception. The failure payload
     * is an empty JSON object rather than an error message, and the success body is passed on
     * without being validated.
     */
    public static class getPredictions extends AsyncTask<String, Void, Pair<String,String>> {

        private OnTaskCompleted listener;

        public getPredictions(OnTaskCompleted listener){
            this.listener = listener;
        }

        @Override
        @SafeVarargs
        protected final Pair<String,String> doInBackground(String... args) {
            // Uses a default client, so OkHttp's default 10-second timeouts apply, unlike the 60
            // seconds used for registration.
            OkHttpClient client = new OkHttpClient();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/predict-product-names")
                    .build();
            // The stopwatch starts before execute, so the logged time covers the request, the wait
            // and reading the full body. Elapsed milliseconds divided by 1000 gives seconds; for
            // example, 1250 ms is logged as 1.25.
            Stopwatch stopwatch = Stopwatch.createStarted();
            try (Response response = client.newCall(request).execute()) {
                // On a non-2xx status the error body is read only for logging; the returned
                // payload stays "{}".
                if(!response.isSuccessful()){
                    MyLog.iModule("畅识AI状态码: " + response.code());
                    MyLog.iModule("responseBody: " + response.body().string());
                    return new Pair<>("99999","{}");//未知错误
                }
                String responseText = response.body().string();
                MyLog.iModule("识别结果: " + responseText + "\n耗时: " + ((double) stopwatch.elapsed(TimeUnit.MILLISECONDS) /1000)+"秒");
                return new Pair<>("0",responseText);
            } catch (Exception e) {
                Log.d("CataDemo",e.toString());
                MyLog.iModule("畅识AI识别失败: " +e.toString());
                return new Pair<>("99999","{}");//未知错误
            }
        }

        @Override
        protected void onPostExecute(Pair<String,String> result) {
            // 在主线程中更新 UI
            if (result != null) {
                listener.onTaskCompleted(result.first, result.second);
            }
        }
    }

    /**
     * Posts an empty text/plain body to the save endpoint. It reports "0" only for a status of
     * exactly 200; any other status, other 2xx codes included, or an exception gives "99999".
     */
    public static class save extends AsyncTask<String, Void, String> {
        @SafeVarargs
        @Override
        protected final String doInBackground(String... args) {
            OkHttpClient client = new OkHttpClient();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/save")
                    .post(okhttp3.RequestBody.create("", TEXT))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                MyLog.iModule("状态码: " + response.code());
                if(response.code() != 200){
                    return "99999";//未知错误
                }
                return "0";//成功
            } catch (Exception e) {
                Log.d("CataDemo",e.toString());
                return "99999";//未知错误
            }
        }

        /**
         * Logs the code whatever its value; no listener or view is involved, so nothing else
         * learns the result.
         */
        @Override
        protected void onPostExecute(String result) {
            MyLog.iModule("保存AI学习数据成功: " + result);
        }
    }

    /**
     * Uploads a file as multipart form data to the metadata import endpoint and reports the
     * outcome through the listener.
     */
    public static class importData extends AsyncTask<String, Void, String> {

        private OnTaskCompleted listener;

        public importData(OnTaskCompleted listener){
            this.listener = listener;
        }

        @Override
        protected final String doInBackground(String... args) {//args[0]是待上传文件的路径
            // args[0] is a file path that serves both as the part's filename and to open the file,
            // so the full path is sent as the filename. OkHttp reads the file only while writing
            // the request, so a missing file surfaces as an exception from execute and becomes
            // "99999".
            MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("study", args[0],
                    RequestBody.create(new File(args[0]), MEDIA_TYPE))
                    .build();
            OkHttpClient client = new OkHttpClient();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/dynamic-mappings/import/metadata")
                    .post(requestBody)
                    .build();
            // Any HTTP status, error codes included, counts as success here; only an exception
            // from execute gives "99999".
            try (Response response = client.newCall(request).execute()) {
                MyLog.iModule("状态码: " + response.code());
                return "0";//成功
            } catch (Exception e) {
                Log.d("CataDemo",e.toString());
                return "99999";//未知错误
            }
        }

        /**
         * Turns "0" into "ok" and any other code into the unknown-error text, then passes the code
         * and the text to the listener.
         */
        @Override
        protected void onPostExecute(String result) {
            String message = "";
            switch (result) {
                case "0":
                    message = "ok";
                    break;
                default:
                    message = StringUtil.getString(R.string.ai_predict_unknown_error);
                    break;
            }
            MyLog.iModule("importData->"+message);
            listener.onTaskCompleted(result, message);
        }
    }

    /**
     * Downloads the exported metadata as raw bytes and passes them to the OnLoadCompleted
     * listener.
     */
    public static class exportData extends AsyncTask<String, Void, byte[]> {

        private OnLoadCompleted listener;

        public exportData(OnLoadCompleted listener){
            this.listener = listener;
        }

        @Override
        protected final byte[] doInBackground(String... args) {
            OkHttpClient client = new OkHttpClient();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/dynamic-mappings/export/metadata")
                    .build();
            // The status is not checked, so the bytes of an error response are passed on too. null
            // comes back only when execute or reading the body throws, and the listener must
            // handle that null.
            try (Response response = client.newCall(request).execute()) {
                return response.body().bytes();
            } catch (Exception e) {
                Log.d("CataDemo",e.toString());
                return null;//未知错误
            }
        }

        @Override
        protected void onPostExecute(byte[] result) {
            listener.onLoadCompleted(result);
        }
    }

    /**
     * Posts an empty text body to the reset endpoint and passes the result code, with a localized
     * message, to the listener.
     */
    public static class reset extends AsyncTask<String, Void, String> {

        private OnTaskCompleted listener;

        public reset(OnTaskCompleted listener){
            this.listener = listener;
        }

        @Override
        protected final String doInBackground(String... args) {
            OkHttpClient client = new OkHttpClient();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/reset-dynamic-mapping")
                    .post(RequestBody.create("", TEXT))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                MyLog.iModule("状态码: " + response.code());
                // Only 204 counts as success. Any other status, 200 included, reports "60019",
                // while an exception gives "99999", so the listener can tell a refused reset from
                // a failed request.
                if(response.code() != 204){
                    return "60019";//reset失败
                }
                return "0";//成功
            } catch (Exception e) {
                Log.d("CataDemo",e.toString());
                return "99999";//未知错误
            }
        }

        @Override
        protected void onPostExecute(String result) {
            String message = "";
            switch (result) {
                case "0":
                    message = "ok";
                    break;
                case "60019":
                    message = StringUtil.getString(R.string.ai_predict_reset_fail);
                    break;
                default:
                    message = StringUtil.getString(R.string.ai_predict_unknown_error);
                    break;
            }
            MyLog.iModule("reset->"+message);
            listener.onTaskCompleted(result, message);
        }
    }

    /**
     * Sends the JSON string in the pair's first element as the body to the feedback endpoint, then
     * parses the same string locally to decide what to show in the pair's TextView.
     */
    public static class feedback extends AsyncTask<Pair<String,TextView>, Void, Pair<String,TextView>> {
        static ObjectMapper objectMapper = new ObjectMapper();
        @SafeVarargs
        @Override
        protected final Pair<String,TextView> doInBackground(Pair<String,TextView>...args) {
            Pair<String,TextView> argParams = args[0];
            OkHttpClient client = new OkHttpClient();
            // The string is sent unchanged, so the caller must supply valid JSON; nothing here
            // checks it before sending.
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/prediction-feedback-name")
                    .post(RequestBody.create(argParams.first, JSON))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                MyLog.iModule("状态码: " + response.code());
                if(response.code() != 204){
                    return new Pair<>(StringUtil.getString(R.string.feedback_fail),argParams.second);
                }
                // The string is parsed only after the server returns 204. If it is not a JSON
                // object or lacks "backpropagation", the exception or null access ends in the
                // catch and shows the failure text, even though the server accepted the request.
                ObjectNode objectNode = objectMapper.readValue(argParams.first,ObjectNode.class);
                // booleanValue is false for any non-boolean node, so a string "true" counts as not
                // fed back.
                if(objectNode.get("backpropagation").booleanValue() == true)
                {
                    // toString on a JsonNode gives its JSON form, so a string name keeps its
                    // quotes: a name x is shown as "x" after the prefix text.
                    return new Pair<>(StringUtil.getString(R.string.feedbacked_colon) +objectNode.get("name").toString(),argParams.second);
                }
                else
                {
                    return new Pair<>(StringUtil.getString(R.string.not_feedback),argParams.second);//未反馈
                }
            } catch (Exception e) {
                Log.d("CataDemo",e.toString());
                return new Pair<>(StringUtil.getString(R.string.feedback_fail),argParams.second);
            }
        }

        @Override
        protected void onPostExecute(Pair<String,TextView> result) {
            // 在主线程中更新 UI
            if (result != null) {
                result.second.setText(result.first);
            }
        }
    }

    /**
     * Posts the caller's JSON to the delete endpoint and shows the outcome in the pair's TextView;
     * only 204 counts as success.
     */
    public static class delete extends AsyncTask<Pair<String,TextView>, Void, Pair<String,TextView>> {

        @SafeVarargs
        @Override
        protected final Pair<String,TextView> doInBackground(Pair<String,TextView>...args) {
            Pair<String,TextView> argParams = args[0];
            OkHttpClient client = new OkHttpClient();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/delete-dynamic-mapping")
                    .post(RequestBody.create(argParams.first, JSON))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                MyLog.iModule("状态码: " + response.code());
                if(response.code() != 204){
                    return new Pair<>(StringUtil.getString(R.string.forget_item_fail),argParams.second);
                }
                else
                {
                    // A 204 always reports exactly one forgotten item; the count is fixed text and
                    // is not read from any reply.
                    return new Pair<>(StringUtil.getString(R.string.forgot_colon) +" 1 "+StringUtil.getString(R.string.items),argParams.second);
                }
            } catch (Exception e) {
                Log.d("CataDemo",e.toString());
                return new Pair<>(StringUtil.getString(R.string.forget_item_fail),argParams.second);
            }
        }

        @Override
        protected void onPostExecute(Pair<String,TextView> result) {
            // 在主线程中更新 UI
            if (result != null) {
                result.second.setText(result.first);
            }
        }
    }

    /**
     * Reads the image-crop settings with a GET. The listener gets "0" with the raw JSON when
     * errorCode is 0, "60029" with a failure message for any other errorCode value, and "60009"
     * with the unknown-error text on an exception.
     */
    public static class getImageCrop extends AsyncTask<String, Void, Pair<String,String>> {

        static ObjectMapper objectMapper = new ObjectMapper();
        private OnTaskCompleted listener;

        public getImageCrop(OnTaskCompleted listener){
            this.listener = listener;
        }
        @Override
        protected final Pair<String,String> doInBackground(String...args) {
            OkHttpClient client = new OkHttpClient();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/config/image-crop")
                    .build();
            // The HTTP status is not checked; only the errorCode field of the body decides
            // success.
            try (Response response = client.newCall(request).execute()) {
                String text = response.body().string();
                ObjectNode objectNode = objectMapper.readValue(text, ObjectNode.class);
                // If the body has no errorCode, get returns null and asInt throws, so the result
                // is "60009" rather than "60029".
                if(objectNode.get("errorCode").asInt()==0)
                {
                    return new Pair<>("0",text);
                }
            } catch (Exception e) {
                Log.d("CataDemo",e.toString());
                return new Pair<>("60009",StringUtil.getString(R.string.ai_predict_unknown_error));//未知错误
            }
            // Reached only when the body parsed and errorCode was nonzero.
            return new Pair<>("60029",StringUtil.getString(R.string.ai_predict_get_image_crop_fail));//查询截图区域设置失败
        }

        @Override
        protected void onPostExecute(Pair<String,String> result) {
            // 在主线程中更新 UI
            if (result != null) {
                listener.onTaskCompleted(result.first,result.second);
            }
        }
    }

    /**
     * Posts the caller's crop-settings JSON to the image-crop path and writes success or failure
     * text into the TextView. 204 is the only success status, and an exception shows the
     * unknown-error text.
     */
    public static class postImageCrop extends AsyncTask<Pair<String,TextView>, Void, Pair<String,TextView>> {

        static ObjectMapper objectMapper = new ObjectMapper();

        @SafeVarargs
        @Override
        protected final Pair<String,TextView> doInBackground(Pair<String,TextView>... args) {
            Pair<String,TextView> argParams = args[0];
            OkHttpClient client = new OkHttpClient();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/config/image-crop")
                    .post(RequestBody.create(argParams.first, JSON))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                MyLog.iModule("状态码: " + response.code());
                if(response.code() != 204){
                    return new Pair<>(StringUtil.getString(R.string.ai_predict_set_image_crop_fail),argParams.second);
                }
                else
                {
                    return new Pair<>(StringUtil.getString(R.string.ai_predict_set_image_crop_success),argParams.second);
                }
            } catch (Exception e) {
                Log.d("CataDemo",e.toString());
                return new Pair<>(StringUtil.getString(R.string.ai_predict_unknown_error),argParams.second);
            }
        }

        @Override
        protected void onPostExecute(Pair<String,TextView> result) {
            // 在主线程中更新 UI
            if (result != null) {
                result.second.setText(result.first);
            }
        }
    }

    /**
     * Fetches camera images as a single byte array. As with exportData, the status is not checked
     * and null means the request or the read threw.
     */
    public static class getCameraImages extends AsyncTask<String, Void, byte[]> {

        private OnLoadCompleted listener;

        public getCameraImages(OnLoadCompleted listener){
            this.listener = listener;
        }

        @Override
        protected final byte[] doInBackground(String... args) {
            OkHttpClient client = new OkHttpClient();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:17339/camera-images")
                    .build();
            try (Response response = client.newCall(request).execute()) {
                return response.body().bytes();
            } catch (Exception e) {
                Log.d("CataDemo",e.toString());
                return null;//未知错误
            }
        }

        @Override
        protected void onPostExecute(byte[] result) {
            listener.onLoadCompleted(result);
        }
    }

    /**
     * Callback for tasks that end with a result code and a message; it is invoked from
     * onPostExecute, so it runs on the UI thread.
     */
    public interface OnTaskCompleted {
        void onTaskCompleted(String resultCode, String resultMessage);
    }

    /**
     * Callback for tasks that return raw bytes; imageData is null when the request failed with an
     * exception.
     */
    public interface OnLoadCompleted{
        void onLoadCompleted(byte[] imageData);
    }

    /**
     * Content types for the request bodies built above; JSON names UTF-8 explicitly, and
     * RequestBody.create encodes string bodies in that charset.
     */
    public static final MediaType TEXT = MediaType.parse("text/plain");
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
}
