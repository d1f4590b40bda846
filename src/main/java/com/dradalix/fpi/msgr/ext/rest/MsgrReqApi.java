/*
 * Declares a reactive MicroProfile REST client for the messaging service at the "msgr-api"
 * configuration key; each call returns a Uni. Requests and replies are JSON. Headers come from
 * AppToAppPreAuth, and responses pass through the ApiRepoExHandler provider. On AuthApiSvcEx a
 * call is retried up to eight times. The 3-second delay doubles each time up to a 25-second cap,
 * giving waits of 3, 6, 12, 24, then 25 seconds, each shifted by up to 1500 ms of jitter.
 */
package com.dradalix.fpi.msgr.ext.rest;

import com.dradalix.fpi.fw.dto.impl.RespDto;
import com.dradalix.fpi.fw.exceptions.AuthApiSvcEx;
import com.dradalix.fpi.fw.exceptions.handler.ApiRepoExHandler;
import com.dradalix.fpi.fw.rest.IApi;
import com.dradalix.fpi.login.ext.rest.AppToAppPreAuth;
import com.dradalix.fpi.meta.ext.dto.ProfileReqReply;
import com.dradalix.fpi.meta.ext.dto.msgr.MsgrReqReply;
import com.dradalix.fpi.msgr.ext.dto.MsgrMsgReqDto;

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
 * REST API for messagerie
 */
@RegisterRestClient(configKey = "msgr-api")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
@RegisterClientHeaders(AppToAppPreAuth.class)
@RegisterProvider(ApiRepoExHandler.class)
@Retry(retryOn = AuthApiSvcEx.class, delay = 3, maxRetries = 8,
  delayUnit = ChronoUnit.SECONDS, jitter = 1500)
@ExponentialBackoff(maxDelay = 25, maxDelayUnit = ChronoUnit.SECONDS)
public interface MsgrReqApi extends IApi {

  /**
   * Posts the message as the JSON body to the base path, with the acting user's id in the
   * X-FPI-User header.
   */
  @POST
  Uni<RespDto<MsgrReqReply>> sendMsg(MsgrMsgReqDto msg,
                                     @HeaderParam("X-FPI-User") String id);

  /**
   * Sends no body: both recipient and flag travel in the path, e.g. typing/abc/true.
   */
  @POST
  @Path("typing/{recipient}/{isTyping}")
  Uni<RespDto<MsgrReqReply>> toggleTyping(@PathParam("recipient") String recip,
                                          @PathParam("isTyping") Boolean isTyping);

  /**
   * The looked-up id goes in the path, while the caller's id goes separately in X-FPI-User.
   */
  @GET
  @Path("u/{id}")
  Uni<RespDto<ProfileReqReply>> getUserDtls(@PathParam("id") String id,
                                      @HeaderParam("X-FPI-User") String userId);
}
