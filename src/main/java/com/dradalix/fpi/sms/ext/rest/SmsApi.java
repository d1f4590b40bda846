/*
 * Reactive REST client for the service configured under "sms-api" that posts single or bulk
 * message requests and returns their status as a Mutiny Uni. Headers come from AppToAppPreAuth and
 * error responses go through ApiRepoExHandler.
 */
package com.dradalix.fpi.sms.ext.rest;

import com.dradalix.fpi.fw.exceptions.AuthApiSvcEx;
import com.dradalix.fpi.fw.exceptions.handler.ApiRepoExHandler;
import com.dradalix.fpi.fw.rest.IApi;
import com.dradalix.fpi.login.ext.rest.AppToAppPreAuth;
import com.dradalix.fpi.sms.ext.dto.BulkMsgReqDto;
import com.dradalix.fpi.sms.ext.dto.MsgReqDto;
import com.dradalix.fpi.sms.ext.dto.MsgReqStatusDto;

import io.smallrye.faulttolerance.api.ExponentialBackoff;
import io.smallrye.mutiny.Uni;

import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;

import java.time.temporal.ChronoUnit;

import org.eclipse.microprofile.faulttolerance.Retry;
import org.eclipse.microprofile.rest.client.annotation.RegisterClientHeaders;
import org.eclipse.microprofile.rest.client.annotation.RegisterProvider;
import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;

/**
 * Only AuthApiSvcEx triggers retries, up to 8 after the first call; waits double from 3 s (3, 6,
 * 12, 24), then stay capped at 25 s, each with up to 1.5 s jitter.
 */
@RegisterRestClient(configKey = "sms-api")
@RegisterProvider(ApiRepoExHandler.class)
@RegisterClientHeaders(AppToAppPreAuth.class)
@Retry(maxRetries = 8,
    retryOn = AuthApiSvcEx.class,
    delay = 3,
    delayUnit = ChronoUnit.SECONDS,
    jitter = 1500)
@ExponentialBackoff(maxDelay = 25, maxDelayUnit = ChronoUnit.SECONDS)
public interface SmsApi extends IApi {
  /**
   * Posts to the client's base path itself.
   */
  @POST
  Uni<MsgReqStatusDto> sendSms(MsgReqDto msgReqDto);

  /**
   * Posts to "bulk" under the base path.
   */
  @Path("bulk")
  @POST
  Uni<MsgReqStatusDto> sendBulkSms(BulkMsgReqDto bulkMsgReqDto);
}
