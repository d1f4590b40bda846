/*
 * Declares a reactive MicroProfile REST client for the Viber messaging service at the "viber-api"
 * configuration key, returning a Uni for each call. Requests and replies are JSON. Headers come
 * from AppToAppPreAuth, and ApiRepoExHandler is registered as a provider. AuthApiSvcEx triggers up
 * to eight retries, with delays of 3, 6, 12, 24 and then 25 seconds, each varied by up to 1500 ms.
 */
package com.dradalix.fpi.msgr.ext.rest;

import com.dradalix.fpi.fw.dto.impl.RespDto;
import com.dradalix.fpi.fw.exceptions.AuthApiSvcEx;
import com.dradalix.fpi.fw.exceptions.handler.ApiRepoExHandler;
import com.dradalix.fpi.fw.rest.IApi;
import com.dradalix.fpi.login.ext.rest.AppToAppPreAuth;
import com.dradalix.fpi.meta.ext.dto.msgr.MsgrReqReply;
import com.dradalix.fpi.msgr.ext.dto.MsgrMsgReqDto;
import com.dradalix.fpi.viber.ext.dto.SendResponse;

import io.smallrye.faulttolerance.api.ExponentialBackoff;
import io.smallrye.mutiny.Uni;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.time.temporal.ChronoUnit;

import org.eclipse.microprofile.faulttolerance.Retry;
import org.eclipse.microprofile.rest.client.annotation.RegisterClientHeaders;
import org.eclipse.microprofile.rest.client.annotation.RegisterProvider;
import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;

/**
 * REST API for Viber messagerie
 */
@RegisterRestClient(configKey = "viber-api")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
@RegisterClientHeaders(AppToAppPreAuth.class)
@RegisterProvider(ApiRepoExHandler.class)
@Retry(retryOn = AuthApiSvcEx.class, delay = 3, maxRetries = 8,
  delayUnit = ChronoUnit.SECONDS, jitter = 1500)
@ExponentialBackoff(maxDelay = 25, maxDelayUnit = ChronoUnit.SECONDS)
public interface ViberReqApi extends IApi {

  /**
   * Posts the message as JSON with the user id in X-FPI-User, and reads the reply as MsgrReqReply,
   * as the general messaging client does.
   */
  @POST
  Uni<RespDto<MsgrReqReply>> sendMsg(MsgrMsgReqDto msg,
                                     @HeaderParam("X-FPI-User") String id);

  /**
   * Looks up the user named in the path on behalf of the caller given in X-FPI-User, and
   * deserializes the reply body as SendResponse.
   */
  @GET
  @Path("u/{id}")
  Uni<RespDto<SendResponse>> getUserDtls(@PathParam("id") String id,
                                   @HeaderParam("X-FPI-User") String userId);
}
