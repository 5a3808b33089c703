/*
 * Runs one deferred action per instance: the constructor stores an untyped target and a case
 * number, and run() casts the target to the type that case expects and calls into it. Most cases
 * forward to one or two calls on the target. Case 0 sets up per-app locales on newer platforms.
 * Case 12 turns a Graph request's app events into Conversions API payloads, queues them, and posts
 * one batch over HTTP. Case 13 walks an activity's views to attach click listeners. The only state
 * that outlives a run is in shared objects the cases touch, such as the pending-event list in
 * CapiWebRequests.
 */
package app.core

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.LocaleList

import androidx.fragment.app.Fragment

import com.facebook.GraphRequest
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import cz.obvano.contentDetail.ui.sortByTimeBottomSheet.SortByTimeBottomSheet
import cz.obvano.subscription.ui.upsellFragment.UpsellFragment

import io.didomi.sdk.H5
import io.didomi.sdk.I8
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException

import org.acra.util.ProcessFinisher

/** Runs one of several deferred actions on [target]; [caseId] selects which one. */
class Dispatcher(@JvmField val target: Any, @JvmField val caseId: Int) : Runnable {
    /**
     * Each instance handles exactly one case, so a caller builds a new Dispatcher for each action
     * and target pair. The run happens on whatever thread executes the Runnable.
     */
    override fun run() {
        // Every branch starts by casting target to the type that branch needs, so a target of the
        // wrong type throws ClassCastException before any work is done.
        when (caseId) {
            0 -> {
                val context = target as Context
                // On SDK levels below 33 the whole locale block is skipped, but e.h_2 below is
                // still set.
                if (Build.VERSION.SDK_INT >= 33) {
                    val name = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // The block runs only while the component is not in state 1. It ends by
                    // setting that state, so later runs of case 0 skip straight to setting e.h_2.
                    if (context.packageManager.getComponentEnabledSetting(name) != 1) {
                        val locales: LocaleListHolder
                        if (BuildVersions.isAtLeastT()) {
                            // Looks up the locale service through the first delegate that still has a context
                            var localeManager: Any? = null
                            // Entries whose get() returns null are skipped, and the search stops
                            // at the first entry whose f() gives a non-null value.
                            for (reference in androidx.appcompat.app.e.i_2) {
                                val delegate = reference.get() ?: continue
                                val delegateContext = delegate.f()
                                if (delegateContext != null) {
                                    localeManager = delegateContext.getSystemService("locale")
                                    break
                                }
                            }
                            // When no entry yields a service, locales becomes
                            // LocaleListHolder.EMPTY, and that sends the code into the branch
                            // below that applies the value from f.b(context).
                            locales = if (localeManager != null) {
                                val localeList: LocaleList = androidx.appcompat.app.e.b.a(localeManager)
                                LocaleListHolder(PlatformLocales(localeList))
                            } else {
                                LocaleListHolder.EMPTY
                            }
                        } else {
                            // When the isAtLeastT() check fails, the cached e.e_3 is used, with
                            // EMPTY standing in when it is null.
                            locales = androidx.appcompat.app.e.e_3 ?: LocaleListHolder.EMPTY
                        }
                        // Locales are written to the system service only when none are currently
                        // reported, so locales already in place are never overwritten.
                        if (locales.isEmpty()) {
                            // The locale service is looked up again here from the passed context
                            // rather than reusing localeManager. This covers the path where the
                            // isAtLeastT() check failed and no lookup was done.
                            val storedLocales = androidx.appcompat.app.f.b(context)
                            val localeService = context.getSystemService("locale")
                            if (localeService != null) {
                                androidx.appcompat.app.e.b.b(localeService, androidx.appcompat.app.e.a.a(storedLocales))
                            }
                        }
                        // The component is enabled whether or not locales were written, which
                        // marks this one-time step as done.
                        context.packageManager.setComponentEnabledSetting(name, 1, 1)
                    }
                }
                // The flag is set on every run of case 0, on any SDK level and whether or not the
                // component was already enabled.
                androidx.appcompat.app.e.h_2 = true
            }

            1 -> {
                target as NetworkWriter
                // Only forwards to dispatchStoredData(); any state for the write lives in the
                // NetworkWriter.
                target.dispatchStoredData()
            }

            2 -> {
                target as LinkedHashSet<PendingEvent>
                // Each event removes itself from its own origin, so one set can clear events held
                // by several different origins.
                target.forEach { event -> event.getOrigin().removeEvent(event) }
            }

            3 -> {
                target as InAppMessageController
                // Removing a controller that is not in activeControllers is a no-op for a standard
                // collection.
                InAppMessageRegistry.activeControllers.remove(target)
            }

            4 -> {
                target as PromptEntryState
                // The target is passed to its own method as the argument.
                target.applyResolvedDecisionUiState(target)
            }

            5 -> {
                target as DeferredAction
                // Only forwards; what perform() does lives in DeferredAction.
                target.perform()
            }

            6 -> {
                target as PendingOperation
                // Only forwards to resume() on the pending operation.
                target.resume()
            }

            7 -> {
                target as UnionSubscription.UnionSubscriptionListener
                // Only forwards the notification to the listener.
                target.notifyChildSubscriptionFound()
            }

            8 -> {
                // Calls the static Fragment.a with the fragment as its only argument.
                Fragment.a(target as Fragment)
            }

            9 -> {
                target as LegacyBiometricController
                // One event time is created and used both as the sendEvent argument and inside the
                // ListenerCall, so both carry the same timestamp.
                val eventTime = target.createEventTime()
                target.sendEvent(eventTime, 1028, ListenerCall(eventTime, 5))
                // Listeners are released only after sendEvent, so the listeners still receive this
                // final event.
                target.listeners.release()
            }

            10 -> {
                target as AnchorBehavior
                // Once target.released is true the callback is skipped. If callback is null while
                // not released, the !! throws NullPointerException.
                if (!target.released) {
                    target.callback!!.onContinueRequested(target)
                }
            }

            11 -> {
                target as BaseSurfaceRenderer
                val surface = target.surface
                // Listeners hear about the release only when a surface exists, and they hear
                // before it is released.
                if (surface != null) {
                    for (listener in target.listeners) {
                        listener.onSurfaceReleased()
                    }
                }
                val surfaceTexture = target.surfaceTexture
                // The texture is released before the surface. Both fields are then nulled, so a
                // second run finds nothing to release and notifies no one.
                surfaceTexture?.release()
                surface?.release()
                target.surfaceTexture = null
                target.surface = null
            }

            12 -> {
                target as GraphRequest
                // The path must split on "/" into exactly two parts, for example "123/activities"
                // gives two and passes. A path with no slash gives one part, and a null path gives
                // null; both go to the error log at the end of this case.
                val graphPath = target.b
                val pathComponents = graphPath?.split("/")
                // Every early exit from here on returns before any network work: missing
                // credentials, no events produced, or a bad path.
                if (pathComponents != null && pathComponents.size == 2) {
                    val url: String
                    try {
                        val credentials = CapiWebRequests.credentials
                        // Reading credentials that were never initialized throws
                        // UninitializedPropertyAccessException. That is logged as a developer
                        // error, and the run ends without queuing anything.
                        url = "${credentials.cloudBridgeUrl}/capi/${credentials.datasetId}/events"
                    } catch (e: UninitializedPropertyAccessException) {
                        SdkLogger.log(
                            LogBehavior.DEVELOPER_ERRORS, "CAPITransformerWebRequests",
                            "\n Credentials not initialized Error when logging: \n%s", e
                        )
                        return
                    }

                    // When target.c_3 is null, events is set to null and the case returns without
                    // queuing or sending.
                    val graphObject = target.c_3
                    val events: List<Map<String, Any?>>?
                    if (graphObject != null) {
                        // A mutable copy is taken so that custom_events can be added without
                        // changing what the converter returned.
                        val parameters = JsonConversions.toMap(graphObject).toMutableMap()
                        // custom_events is added or overwritten with target.e_3, so the later
                        // custom-event parsing reads this value and not any custom_events already
                        // in the map.
                        parameters["custom_events"] = target.e_3 as Any
                        val builder = StringBuilder()
                        for (key in parameters.keys) {
                            builder.append(key)
                            builder.append(" : ")
                            builder.append(parameters[key])
                            // Each parameter becomes one "key : value" line using the platform
                            // line separator, and the result is logged for debugging only.
                            builder.append(System.getProperty("line.separator"))
                        }
                        SdkLogger.log(
                            LogBehavior.APP_EVENTS, "CAPITransformerWebRequests",
                            "\nGraph Request data: \n\n%s \n\n", builder
                        )

                        // These four containers are filled by the key loop below. userData and
                        // appData become nested sections, customEventsData holds one map per
                        // parsed custom event, and restOfData holds allowed top-level keys copied
                        // as they are.
                        val userData = LinkedHashMap<String, Any?>()
                        val appData = LinkedHashMap<String, Any?>()
                        val customEventsData = ArrayList<Map<String, Any?>>()
                        val restOfData = LinkedHashMap<String, Any?>()
                        // The event name picks the branch. "MOBILE_APP_INSTALL" builds a single
                        // install event, "CUSTOM_APP_EVENTS" builds one entry per custom event,
                        // and any other name yields no events at all.
                        val eventName = parameters[OtherEventKey.EVENT.rawValue] as String
                        val eventKind = if (eventName == "MOBILE_APP_INSTALL") {
                            EventKind.MOBILE_APP_INSTALL
                        } else if (eventName == "CUSTOM_APP_EVENTS") {
                            EventKind.CUSTOM
                        } else {
                            EventKind.OTHER
                        }

                        // For EventKind.OTHER the loop is skipped and events ends up null.
                        if (eventKind != EventKind.OTHER) {
                            for ((key, value) in parameters) {
                                // A key that matches a UserAndAppDataField is routed to app_data
                                // or user_data by its mapping section. A matched field with no
                                // mapping, or with another section, is dropped.
                                val dataField = UserAndAppDataField.values().firstOrNull { it.rawValue == key }
                                if (dataField != null) {
                                    // The mapping is looked up again inside the APP_DATA and
                                    // USER_DATA branches to get its field; the value is stored
                                    // under that field's rawValue.
                                    val mapping = CapiTransformer.topLevelMappings[dataField]
                                    if (mapping != null) {
                                        when (mapping.section) {
                                            CapiSection.APP_DATA -> {
                                                val capiField = CapiTransformer.topLevelMappings[dataField]?.field
                                                if (capiField != null) {
                                                    appData[capiField.rawValue] = value
                                                }
                                            }

                                            CapiSection.USER_DATA -> {
                                                // The USER_DATA field itself carries a JSON object
                                                // string, and its entries are merged straight into
                                                // userData instead of being nested under one key.
                                                if (dataField == UserAndAppDataField.USER_DATA) {
                                                    try {
                                                        // If the value is not a String, the cast throws
                                                        // ClassCastException, which the JsonFormatException
                                                        // handler does not catch.
                                                        userData.putAll(JsonConversions.toMap(JsonObjectNode(value as String)))
                                                    } catch (e: JsonFormatException) {
                                                        // Malformed user-data JSON is logged and skipped,
                                                        // and the rest of the event is still built.
                                                        SdkLogger.log(
                                                            LogBehavior.APP_EVENTS,
                                                            "AppEventsConversionsAPITransformer",
                                                            "\n transformEvents JSONException: \n%s\n%s",
                                                            value, e
                                                        )
                                                    }
                                                } else {
                                                    // Other user-data fields are renamed to their mapped
                                                    // field name, for example one key becomes one entry
                                                    // of userData.
                                                    val capiField = CapiTransformer.topLevelMappings[dataField]?.field
                                                    if (capiField != null) {
                                                        userData[capiField.rawValue] = value
                                                    }
                                                }
                                            }

                                            else -> {}
                                        }
                                    }
                                } else {
                                    val isCustomEventsKey = key == CapiSection.CUSTOM_EVENTS.rawValue
                                    val isString = value is String
                                    // The custom_events string is parsed only for custom events.
                                    // Every other unmatched key is kept only when it equals a
                                    // PassThroughKey rawValue, and any other key is dropped.
                                    if (eventKind != EventKind.CUSTOM || !isCustomEventsKey || !isString) {
                                        val passThroughKey =
                                            CapiTransformer.PassThroughKey.values().firstOrNull { it.rawValue == key }
                                        if (passThroughKey != null) {
                                            restOfData[key] = value
                                        }
                                    } else {
                                        val appEvents = value as String
                                        // The value is expected to be a JSON array whose items are
                                        // JSON object strings. Any parse error discards the whole
                                        // array, leaving customEventsData empty, so events becomes
                                        // null.
                                        val parsedEvents = try {
                                            val maps = ArrayList<Map<String, Any?>>()
                                            // Each array element is parsed on its own into a map,
                                            // so parsedEvents keeps the array's order.
                                            for (eventJson in JsonConversions.toStringList(JsonArrayNode(appEvents))) {
                                                maps.add(JsonConversions.toMap(JsonObjectNode(eventJson)))
                                            }
                                            maps
                                        } catch (e: JsonFormatException) {
                                            SdkLogger.log(
                                                LogBehavior.APP_EVENTS,
                                                "AppEventsConversionsAPITransformer",
                                                "\n transformEvents JSONException: \n%s\n%s",
                                                appEvents, e
                                            )
                                            null
                                        }
                                        // An empty array gives null, the same as a parse failure,
                                        // so no custom events are produced.
                                        val transformedEvents = if (parsedEvents != null && parsedEvents.isNotEmpty()) {
                                            val transformed = ArrayList<Map<String, Any?>>()
                                            for (eventMap in parsedEvents) {
                                                val customData = LinkedHashMap<String, Any?>()
                                                val eventData = LinkedHashMap<String, Any?>()
                                                // Each event key is translated through
                                                // customEventMappings. Keys with no CustomEventKey
                                                // or no mapping are dropped from the output.
                                                for (eventKey in eventMap.keys) {
                                                    val customKey =
                                                        CustomEventKey.values().firstOrNull { it.rawValue == eventKey }
                                                    val customMapping =
                                                        customKey?.let { CapiTransformer.customEventMappings[it] }
                                                    // When the mapping has the CUSTOM_DATA section, the
                                                    // value is transformed and goes into the nested
                                                    // customData. When the mapping has no section, the
                                                    // value is a top-level event field. A mapping with
                                                    // any other section is ignored.
                                                    if (customKey != null && customMapping != null) {
                                                        val section = customMapping.section
                                                        if (section != null) {
                                                            // transformValue receives the original key so it can
                                                            // pick the conversion per key. Its result is cast to
                                                            // Any, so a null result throws here.
                                                            if (section == CapiSection.CUSTOM_DATA) {
                                                                val capiKey = customMapping.field.rawValue
                                                                val transformedValue = CapiTransformer.transformValue(
                                                                    eventMap[eventKey] as Any, eventKey
                                                                ) as Any
                                                                customData[capiKey] = transformedValue
                                                            }
                                                        } else {
                                                            // Only the event-name and event-time keys are
                                                            // handled in the no-section branch. A value of the
                                                            // wrong type throws ClassCastException, which is
                                                            // logged and skips just that key.
                                                            try {
                                                                val capiKey = customMapping.field.rawValue
                                                                if (customKey == CustomEventKey.EVENT_NAME &&
                                                                    (eventMap[eventKey] as String?) != null
                                                                ) {
                                                                    var appEventName = eventMap[eventKey] as String
                                                                    // Known app event names are replaced by the rawValue
                                                                    // of their standard event. For example, a name
                                                                    // present in standardEventNames is swapped, an
                                                                    // unknown name passes through unchanged, and a key
                                                                    // mapped to null becomes "".
                                                                    if (CapiTransformer.standardEventNames.containsKey(appEventName)) {
                                                                        val standardEvent =
                                                                            CapiTransformer.standardEventNames[appEventName]
                                                                        appEventName =
                                                                            if (standardEvent == null) "" else standardEvent.rawValue
                                                                    }
                                                                    eventData[capiKey] = appEventName
                                                                } else if (customKey == CustomEventKey.EVENT_TIME &&
                                                                    (eventMap[eventKey] as Int?) != null
                                                                ) {
                                                                    val transformedValue = CapiTransformer.transformValue(
                                                                        eventMap[eventKey] as Any, eventKey
                                                                    ) as Any
                                                                    eventData[capiKey] = transformedValue
                                                                }
                                                            } catch (e: ClassCastException) {
                                                                // A type mismatch loses only the one field; the
                                                                // event map is still added below with its other
                                                                // fields.
                                                                SdkLogger.log(
                                                                    LogBehavior.APP_EVENTS,
                                                                    "AppEventsConversionsAPITransformer",
                                                                    "\n transformEvents ClassCastException: \n %s ",
                                                                    e.stackTraceToString()
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                                // The custom_data section is added only when at
                                                // least one field was mapped into it, so events
                                                // without custom data carry no empty section.
                                                if (customData.isNotEmpty()) {
                                                    eventData[CapiSection.CUSTOM_DATA.rawValue] = customData
                                                }
                                                // Every parsed event adds one map, even if none of
                                                // its keys were mapped, so the output count matches
                                                // the input array length.
                                                transformed.add(eventData)
                                            }
                                            transformed
                                        } else {
                                            null
                                        }
                                        // Nothing is added to customEventsData when parsing failed
                                        // or the array was empty.
                                        if (transformedEvents != null) {
                                            customEventsData.addAll(transformedEvents)
                                        }
                                    }
                                }
                            }
                        }

                        if (eventKind != EventKind.OTHER) {
                            // The install time is read from the parameters as it is. Without it
                            // the install branch yields null and nothing is sent.
                            val installTime = parameters[OtherEventKey.INSTALL_EVENT_TIME.rawValue]
                            val commonData = LinkedHashMap<String, Any?>()
                            // Every output event shares these fields: action source set to app,
                            // the user_data and app_data sections, and then the passthrough keys.
                            // A passthrough key with the same name would replace one of the
                            // earlier three.
                            commonData[OtherEventKey.ACTION_SOURCE.rawValue] = OtherEventKey.APP.rawValue
                            commonData[CapiSection.USER_DATA.rawValue] = userData
                            commonData[CapiSection.APP_DATA.rawValue] = appData
                            // Passthrough keys are applied last, so they override the common
                            // fields above on any name clash.
                            commonData.putAll(restOfData)
                            events = when (eventKind) {
                                EventKind.MOBILE_APP_INSTALL -> {
                                    // An install event is built only when an install time exists.
                                    // It always carries exactly one map, with the install event
                                    // name and the given time.
                                    if (installTime == null) {
                                        null
                                    } else {
                                        val installEvent = LinkedHashMap<String, Any?>()
                                        installEvent.putAll(commonData)
                                        installEvent[CustomEventField.EVENT_NAME.rawValue] =
                                            OtherEventKey.MOBILE_APP_INSTALL.rawValue
                                        installEvent[CustomEventField.EVENT_TIME.rawValue] = installTime
                                        listOf(installEvent)
                                    }
                                }

                                EventKind.CUSTOM -> {
                                    // With no parsed custom events the result is null, so the case
                                    // returns without queuing or sending anything.
                                    if (customEventsData.isEmpty()) {
                                        null
                                    } else {
                                        val combined = ArrayList<Map<String, Any?>>()
                                        for (eventData in customEventsData) {
                                            val merged = LinkedHashMap<String, Any?>()
                                            merged.putAll(commonData)
                                            // The event's own fields are applied after commonData,
                                            // so on a clash the per-event value wins.
                                            merged.putAll(eventData)
                                            combined.add(merged)
                                        }
                                        combined
                                    }
                                }

                                else -> null
                            }
                        } else {
                            events = null
                        }
                    } else {
                        events = null
                    }
                    // A null result means nothing was produced, so neither the queue nor the
                    // network is touched.
                    if (events == null) return

                    // Keeps at most 1000 pending events, dropping the oldest ones
                    CapiWebRequests.transformedEvents.addAll(events)
                    // For example, 995 pending plus 12 new makes 1007, so the first 7 (oldest)
                    // entries are dropped. When the total is 1000 or fewer, dropCount is 0 and the
                    // list is left as it is.
                    val dropCount = Math.max(0, CapiWebRequests.transformedEvents.size - 1000)
                    if (dropCount > 0) {
                        CapiWebRequests.transformedEvents =
                            CapiWebRequests.transformedEvents.drop(dropCount) as MutableList<Map<String, Any?>>
                    }

                    // Sends at most 10 events per request
                    val batchSize = Math.min(CapiWebRequests.transformedEvents.size, 10)
                    val allEvents = CapiWebRequests.transformedEvents
                    // When the queue is empty, batchSize is 0 and IntRange(0, -1) is empty. The
                    // batch is then an empty list and the clear below removes nothing, yet a
                    // request is still posted.
                    val batchRange = IntRange(0, batchSize - 1)
                    val batch = if (batchRange.isEmpty()) {
                        emptyList()
                    } else {
                        // toList() copies the subList view first. Without the copy, clearing the
                        // same range on the next line would also empty the batch.
                        allEvents.subList(batchRange.first, batchRange.last + 1).toList()
                    }
                    // The sent events leave the queue before the request is made. For example, 23
                    // pending leaves 13 for later runs.
                    CapiWebRequests.transformedEvents.subList(0, batchSize).clear()

                    val requestBodyMap = LinkedHashMap<String, Any?>()
                    requestBodyMap["data"] = JsonArrayNode(batch)
                    // The real access key goes only into jsonBody. The logged copy below replaces
                    // it, because the copy is a separate map.
                    requestBodyMap["accessKey"] = CapiWebRequests.credentials.accessKey
                    val jsonBody = JsonObjectNode(requestBodyMap)
                    // The access key is masked in the logged copy of the body
                    val loggedBodyMap = LinkedHashMap<String, Any?>(requestBodyMap)
                    // The masked copy is made after jsonBody was built from the original map, so
                    // the masking does not change the body that is sent.
                    loggedBodyMap["accessKey"] = "****"
                    SdkLogger.log(
                        LogBehavior.APP_EVENTS, "CAPITransformerWebRequests",
                        "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                        url, target, JsonObjectNode(loggedBodyMap).toString(2)
                    )
                    // The body is serialized without indentation for sending, while the log above
                    // uses two-space indentation.
                    val jsonString = jsonBody.toString()

                    val batchEventsHeaders = mapOf("Content-Type" to "application/json")
                    // The handler is bound to this batch, so every outcome it receives refers to
                    // exactly these events.
                    val responseHandler = CapiResponseHandler(batch)

                    var openedConnection: HttpURLConnection? = null
                    try {
                        val connection =
                            FirebasePerfUrlConnection.instrument(URL(url).openConnection())
                                as HttpURLConnection
                        openedConnection = connection
                        connection.requestMethod = "POST"
                        for (headerKey in batchEventsHeaders.keys) {
                            connection.setRequestProperty(
                                headerKey,
                                batchEventsHeaders[headerKey]
                            )
                        }
                        // This evaluates to true because the method was just set to POST, which is
                        // needed before the output stream can be written.
                        connection.doOutput =
                            connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                        // The connect timeout is 60000 ms, that is 60 seconds. No read timeout is
                        // set here.
                        connection.connectTimeout = 60000
                        val outputStream: OutputStream = BufferedOutputStream(connection.outputStream)
                        // The body is encoded as UTF-8 to match the application/json header.
                        val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                        try {
                            writer.write(jsonString)
                            writer.flush()
                        } finally {
                            // The writer is closed before the underlying stream, and both close
                            // even if write or flush throws.
                            writer.close()
                            outputStream.close()
                        }

                        val builder = StringBuilder()
                        // The body is read only for response codes in acceptableResponseCodes. For
                        // any other code the handler receives an empty string together with that
                        // code.
                        if (CapiWebRequests.acceptableResponseCodes.contains(connection.responseCode)) {
                            val reader = BufferedReader(
                                InputStreamReader(connection.inputStream, "UTF-8")
                            )
                            // Lines are joined without their line breaks, and use() closes the
                            // reader even if reading fails.
                            reader.use { br ->
                                while (true) {
                                    val line = br.readLine() ?: break
                                    builder.append(line)
                                }
                            }
                        }

                        // response is "" when the code was not acceptable or the body was empty.
                        val response = builder.toString()
                        SdkLogger.log(
                            LogBehavior.APP_EVENTS, "CAPITransformerWebRequests",
                            "\nResponse Received: \n%s\n%s", response, connection.responseCode
                        )
                        // The handler gets the response text and the HTTP code; what it does with
                        // the batch for each code is decided inside CapiResponseHandler.
                        responseHandler.invoke(response, connection.responseCode)
                    } catch (e: UnknownHostException) {
                        SdkLogger.log(
                            LogBehavior.APP_EVENTS, "CAPITransformerWebRequests",
                            "Connection failed, retrying: \n%s", e.toString()
                        )
                        // UnknownHostException is caught before IOException because it is a
                        // subclass of it. An unreachable host is reported to the handler as code
                        // 503 with a null body.
                        responseHandler.invoke(null, 503)
                    } catch (e: IOException) {
                        // Any other I/O failure is only logged. The handler is not called, and the
                        // batch was already removed from the queue above.
                        SdkLogger.log(
                            LogBehavior.DEVELOPER_ERRORS, "CAPITransformerWebRequests",
                            "Send to server failed: \n%s", e.toString()
                        )
                    } finally {
                        // Disconnects only when a connection was opened. When opening fails,
                        // openedConnection is still null and nothing is done.
                        openedConnection?.disconnect()
                    }
                } else {
                    // Reached only for a missing path or one that does not split into exactly two
                    // parts; nothing is queued or sent.
                    SdkLogger.log(
                        LogBehavior.DEVELOPER_ERRORS, "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s", target
                    )
                }
            }

            13 -> {
                target as ActivityViewScanner
                // The scan is skipped completely while CrashGuard reports ActivityViewScanner as
                // crashing.
                if (!CrashGuard.isCrashing(ActivityViewScanner::class.java)) {
                    try {
                        // The inner catch silently swallows any Exception from the scan. Only
                        // non-Exception throwables, such as Errors, reach CrashGuard.
                        try {
                            val rootView = ViewRoots.getRootView(target.activityReference.get())
                            val rootActivity = target.activityReference.get()
                            if (rootView != null && rootActivity != null) {
                                for (view in ViewHierarchy.getAllChildren(rootView)) {
                                    // Views flagged by SensitiveDataFilter are skipped before
                                    // their text is read.
                                    if (SensitiveDataFilter.isSensitive(view)) {
                                        continue
                                    }
                                    val text = ViewHierarchy.getTextOfView(view)
                                    // A listener is attached only to views whose text is 1 to 300
                                    // characters long. For example, an empty label or a
                                    // 301-character block gets none. The activity's local class
                                    // name is passed along with the root view.
                                    if (text.isNotEmpty() && text.length <= 300) {
                                        ViewClickTracker.attachListener(view, rootView, rootActivity.localClassName)
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    } catch (e: Throwable) {
                        // CrashGuard receives the class and the throwable, which lets it track
                        // this scanner's failures.
                        CrashGuard.handleThrowable(ActivityViewScanner::class.java, e)
                    }
                }
            }

            14 -> {
                target as SideSheetBehavior<*>.b
                // target.b is cleared first, before target.a is called again or behavior.s is
                // reached.
                target.b = false
                val dragHelper = target.`this$0`.i
                // As long as continueSettling() returns true, target.a(target.a) is called with
                // the same value again. Once it returns false, or `this$0`.i is null, behavior.s
                // is called only when behavior.h equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    target.a(target.a)
                } else {
                    val behavior = target.`this$0`
                    if (behavior.h == 2) {
                        behavior.s(target.a)
                    }
                }
            }

            15 -> {
                target as FirebaseMessaging
                val autoInit = target.f
                // The lock on autoInit covers both autoInit.a() and the read of c, so another
                // thread holding the same lock cannot change them between the two steps.
                val isAutoInitEnabled =
                    synchronized(autoInit) {
                        autoInit.a()
                        autoInit.c ?: autoInit.`this$0`.a_6.h()
                    }
                // target.h() is called only when the explicit value c, or the fallback from
                // a_6.h() when c is null, is true.
                if (isAutoInitEnabled) {
                    target.h()
                }
            }

            16 -> {
                target as CompletionHandler
                // Completes with a null result.
                target.complete(null)
            }

            17 -> {
                // Calls the static f with the target as its only argument.
                com.cyvazo.b9.f(target as com.cyvazo.b9)
            }

            18 -> {
                target as com.evnorix.ottplayer.offline.d.c
                // Only forwards to b() on the target.
                target.b()
            }

            19 -> {
                target as ViewUpdater
                // Only forwards to update().
                target.update()
            }

            20 -> {
                // The target must be a no-argument function; its result is discarded, and a target
                // of another type fails at the cast.
                @Suppress("UNCHECKED_CAST")
                val action = target as () -> Any?
                action()
            }

            21 -> {
                target as SortByTimeBottomSheet
                // Nothing happens when the sheet has no dialog, for example before it is shown.
                target.dialog?.let { dialog -> target.setBottomSheetState(dialog, 6) }
            }

            22 -> {
                target as ShowDetailFragment
                // The list's focus is moved only when the lifecycle check on RESUMED passes, so a
                // fragment in any other state keeps its current focus.
                if (target.lifecycle.b().a(androidx.lifecycle.f.b.RESUMED)) {
                    target.binding().detailList.focusInDirection(130)
                }
            }

            23 -> {
                target as UpsellFragment
                if (target.isHorizontalScreen()) {
                    // Each item is as wide as the list minus 36 dp converted to pixels. For
                    // example, at 2 px per dp a 1000 px list gives 928 px items. Reassigning the
                    // adapter right after applies the new width to the items.
                    target.offersAdapter().itemWidth =
                        target.binding().offersList.width - 36.pxFromDp()
                    target.binding().offersList.adapter = target.offersAdapter()
                }
            }

            24 -> {
                // Calls the static H5.d with the target as its only argument.
                H5.d(target as H5)
            }

            25 -> {
                // The target is cast to io.didomi.sdk.m1, not I8, before being passed to I8.d.
                I8.d(target as io.didomi.sdk.m1)
            }

            26 -> {
                // Calls the static m with the dialog activity as its only argument.
                TVPreferencesDialogActivity.m(target as TVPreferencesDialogActivity)
            }

            else -> {
                // Any caseId outside 0 to 26, including negative values, lands here and requires
                // the target to be an Activity.
                target as Activity
                ProcessFinisher.a(target)
            }
        }
    }
}
