/*
 * Holds S3 credentials read from string resources, plus one shared client built from them. initAws
 * fills apiKey, apiSecret and endpoint before it constructs AwsClient. The constructor reads those
 * static fields, so that order is required. Until initAws runs, getClient returns null.
 */
package com.m039.base.library.report;

import android.content.Context;
import android.util.Log;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.m039.base.library.resources5.Resources2;

public class AwsUtil {

    public static String apiKey = null;
    public static String apiSecret = null;
    public static String endpoint = null;

    public static AwsClient getClient() {
        return client;
    }

    public static void initAws(Context context) {
        Log.d("m039-AWSUtil", "onApplicationCreate:");

        apiKey = context.getString(Resources2.StringIds.aws_api_key);
        apiSecret = context.getString(Resources2.StringIds.aws_api_secret);

        // An optional string "aws__endpoint" points S3 at another server.
        int endpointId = context.getResources().getIdentifier("aws__endpoint", "string", context.getPackageName());
        // A missing resource leaves null here, and the client then keeps the SDK's default
        // endpoint. The constructor treats an empty string the same way.
        endpoint = endpointId != 0 ? context.getString(endpointId) : null;

        Log.d("m039-AWSUtil", String.format("  key %s", apiKey));

        client = new AwsClient();
    }

    private static AwsClient client;
    public static class AwsClient {

        private AmazonS3Client s3Client;

        public AwsClient() {
            s3Client = new AmazonS3Client(new BasicAWSCredentials(apiKey, apiSecret));
            if (endpoint != null && !endpoint.isEmpty()) {
                s3Client.setEndpoint(endpoint);
            }
        }

        public AmazonS3Client getS3Client() {
            return s3Client;
        }
    }
}
