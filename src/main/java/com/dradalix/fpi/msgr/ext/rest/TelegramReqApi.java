/*
 * Declares a reactive MicroProfile REST client for the Telegram messaging service at the
 * "telegram-api" configuration key. It uses the same JSON, header and response-handler setup as
 * the other messaging clients. On AuthApiSvcEx it retries up to eight times, starting at 3 seconds
 * and doubling to a 25-second cap, with 1500 ms of jitter. Replies are typed only as RespDto of
 * IDto.
 */
package com.dradalix.fpi.msgr.ext.rest;

import com.dradalix.fpi.fw.dto.IDto;
import com.dradalix.fpi.fw.dto.impl.RespDto;
import com.dradalix.fpi.fw.exceptions.AuthApiSvcEx;
import com.dradalix.fpi.fw.exceptions.handler.ApiRepoExHandler;
import com.dradalix.fpi.fw.rest.IApi;
import com.dradalix.fpi.login.ext.rest.AppToAppPreAuth;
import com.dradalix.fpi.msgr.ext.dto.MsgrMsgReqDto;

import io.smallrye.faulttolerance.api.ExponentialBackoff;
import io.smallrye.mutiny.Uni;

import jakarta.ws.rs.Consumes;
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
 * REST API for Telegram messagerie
 */
@RegisterRestClient(configKey = "telegram-api")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
@RegisterClientHeaders(AppToAppPreAuth.class)
@RegisterProvider(ApiRepoExHandler.class)
@Retry(retryOn = AuthApiSvcEx.class, delay = 3, maxRetries = 8,
  delayUnit = ChronoUnit.SECONDS, jitter = 1500)
@ExponentialBackoff(maxDelay = 25, maxDelayUnit = ChronoUnit.SECONDS)
public interface TelegramReqApi extends IApi {

  /**
   * Posts the message as JSON to the base path and identifies the sender through the X-FPI-User
   * header.
   */
  @POST
  Uni<RespDto<IDto>> sendMsg(MsgrMsgReqDto msg,
                             @HeaderParam("X-FPI-User") String id);

  /**
   * Sends only the recipient in the path, with no typing flag, body or user header, unlike the
   * general messaging client.
   */
  @POST
  @Path("typing/{recipient}")
  Uni<RespDto<IDto>> toggleTyping(@PathParam("recipient") String recip);
}
