/*
 * Fills in and normalizes NOL measurement parameters inside a metadata JSON. resolveParam
 * translates NOL keys to the app's metadata keys through Config2.getMappedKey and reads values
 * through AppManager.resolveValue. Blank values fall back, in order, to the environment defaults
 * map, the caller's params map and defaultValue. resolveAllParams runs resolveParam over existing
 * keys first, then over the still-absent keys in nolParamKeys, and resolveParam hands
 * nol_linearAdLoadFlag to resolveLinearAdLoadFlag. resolveSfcode separately picks the sfcode from
 * debug, config, client and default sources and stores it in params.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// NOL specific param resolution helper
public final class NolParamResolver {
	public Logger2 config;
	public AppManager nolHelper = null;
	/**
	 * A null config leaves nolHelper null, which makes normalizeInitParams and resolveParam do
	 * nothing.
	 */
	public NolParamResolver(Logger2 config) {
		this.config = config;
		if (this.config != null)
			nolHelper = config.appManager;
		
		// Field initializers run before this body, so nolParamKeys already exists here even though
		// it is declared further down.
		nolParamKeys.add("nol_clientid");
		nolParamKeys.add("nol_vcid");
		nolParamKeys.add("nol_segmentA");
		nolParamKeys.add("nol_segmentB");
		nolParamKeys.add("nol_segmentC");
		nolParamKeys.add("nol_linearAdLoadFlag");
		nolParamKeys.add("nol_adLoadType");
		nolParamKeys.add("nol_assetName");
	}
	
	// valid models for adLoad
	public final String[] validAdModels = {"0", "1", "2"};
	
	// list of parameters which SDK needs to resolve from config variables if they are present in jsonMetadata
	public ArrayList<String> nolParamKeys = new ArrayList<String>();
	
	// default values for the params
	public static String defaultValue (String key)
	{
		// Keys match ignoring case, and null, empty or unlisted keys yield "". For example,
		// "NOL_FPID" gives "180" and "nol_adLoadType" gives "2".
		String value = "";
		if (key == null || key.isEmpty())
		{
			value = "";
		}
		else if (key.equalsIgnoreCase("nol_clientid") || key.equalsIgnoreCase("nol_vcid") 
				|| key.equalsIgnoreCase("nol_segmentA") || key.equalsIgnoreCase("nol_segmentB") || key.equalsIgnoreCase("nol_segmentC")
				|| key.equalsIgnoreCase("subbrand"))
		{
			value = "NA";
		}
		else if (key.equalsIgnoreCase("nol_fpid"))
		{
			value = String.valueOf(180L);
		}
		else if (key.equalsIgnoreCase("nol_offlinePingsLimit"))
		{
			value = "300";
		}
		else if (key.equalsIgnoreCase("nol_linearAdLoadFlag"))
		{
			value = "0";
		}
		else if (key.equalsIgnoreCase("nol_adLoadType"))
		{
			value = "2";			
		}
		return value;
	}
	
	// returns the key whose value, without surrounding brackets, equals the given value
	public static String findKeyByValue(String value, HashMap<String, String> map)
    {
		// Returns "" when the map is null, empty or has no match. When several entries match, the
		// first one met in HashMap iteration order wins, and that order is unspecified.
		String key = "";
		if (map != null && map.size() > 0)
		{
			for (Map.Entry<String, String> e : map.entrySet())
			{
				String v = e.getValue();
				While:
				// strip brackets surrounding the value
				while (true) {
					// Strips one outer pair per pass and repeats, and the opening and closing
					// kinds may differ. For example, "(<cid>)" becomes "<cid>" and then "cid", and
					// "(cid>" becomes "cid".
					if ((v.startsWith("(") || v.startsWith("<")) && (v.endsWith(")") || v.endsWith(">")))
					{
						v = v.substring(1, v.length() - 1);
						continue;
					}
					break While;
				}

				if (value.equalsIgnoreCase(v))
				{
					key = e.getKey();
					break;
				}
			}
		}
		return key;
	}
	
	// removes empty client ids and resets invalid adModel values in the init params
	public final void normalizeInitParams(MetadataJson tm) {
		// Declared outside the loop so the catch block can log the key that was being handled when
		// the failure occurred.
		String key = "";
		
		try {
			if (nolHelper != null) {
				Iterator<String> keys = tm.keys();
				
				while (keys.hasNext())
				{
					key = keys.next();
					String value = nolHelper.resolveValue(key, tm);
					
					// Blank client ids, vcids and subbrands are removed from the params rather
					// than kept empty; a value of only whitespace counts as blank.
					if (key.equalsIgnoreCase("clientid") || key.equalsIgnoreCase("vcid")
							|| key.equalsIgnoreCase("subbrand"))
					{
						value = value.trim();
						
						if (value.isEmpty())
						{
							tm.remove(key);
						}
					}
					else if (key.equalsIgnoreCase("adModel")) 
					{
						// Any resolved adModel other than 0, 1 or 2 is replaced by "0".
						if (!(value.equalsIgnoreCase("0") || value.equalsIgnoreCase("1") || value.equalsIgnoreCase("2")))
						{
							tm.put("0", key);
						}				
					}
				}
			}
		}
		catch (MetadataException ex) {
			config.logException(ex, 'E', "Failed to update the %s in the initParams", key);
		}
	}
	
	// resolve an individual NOL param from data received by SDK
	public final void resolveParam(MetadataJson tm, String key, Config2 aq, Map<String, String> params) {
		// Every read and write below uses this mapped metadata key, not the NOL key.
		String paramKey = aq.getMappedKey(key);
		
		// do not resolve param if it's key itself is empty
		if (paramKey.isEmpty())
			return;
		
		String value = null;
		
		if (nolHelper != null) {
			try {
				// get the final value from the keys
				value = nolHelper.resolveValue(paramKey, tm).trim();
				// The fallback runs only for a blank value and skips nol_linearAdLoadFlag, which
				// has its own rules. Nothing is written when the environment or its defaults map
				// is missing.
				if ((value == null || value.isEmpty()) &&
					!key.equalsIgnoreCase("nol_linearAdLoadFlag")) 
				{					
					EnvironmentConfig environment = config.environmentConfig;
					if (environment != null)
					{
						Map<String, String> defaults = environment.defaultValues;
						if (defaults != null) 
						{
							value = defaults.get(key);
							if (value == null && params != null) 
							{
								value = params.get(key);
							}
							if (value == null)
								value = defaultValue(key);
							tm.put(value, paramKey);
						}
					}
				}
				
				// A final guard: a client id or vcid that is still empty here, such as when no
				// defaults map exists, becomes "NA".
				if (key.equalsIgnoreCase("nol_clientid") || key.equalsIgnoreCase("nol_vcid"))
				{
					if (value != null && value.isEmpty())
					{
						value = defaultValue(key);
						tm.put(value, paramKey);
					}
				}
				else if (key.equalsIgnoreCase("nol_linearAdLoadFlag"))
				{
					resolveLinearAdLoadFlag(tm, aq, params);
				}
				// resolve adLoadType if it is set other than 1 or 2
				else if (key.equalsIgnoreCase("nol_adLoadType"))
				{
					// "1" and "2" are kept and "linear" becomes "1". Any other non-empty value,
					// "dynamic" included, becomes "2". Matching ignores case, so "LINEAR" also
					// gives "1".
					if (value != null && !value.isEmpty())
					{
						if (value.equalsIgnoreCase("1") || value.equalsIgnoreCase("2"))
						  ;
						else if (value.equalsIgnoreCase("linear")) 
							tm.put("1", paramKey);								
						else if (value.equalsIgnoreCase("dynamic")) 
							tm.put("2", paramKey);
						else 
							tm.put("2", paramKey);
					}
				}
			}
			catch (MetadataException ex) {
				config.logException(ex, 'E', "Failed to resolve and update the %s in jsonMetadata", key);
			}
		}
	}
	
	// resolve all the NOL params which SDK supports
	public final void resolveAllParams(MetadataJson tm, Config2 aq, Map<String, String> params) {
		EnvironmentConfig environment = config.environmentConfig;
		if (environment != null && aq != null) {
			final HashMap<String, String> vars = (HashMap<String, String>) environment.keyMappings;
			
			Iterator<String> itr = tm.keys();
			
			while (itr.hasNext()) {
				// First pass: each metadata key is searched for among the bracketed values of
				// keyMappings to find its NOL key; keys with no mapping are skipped.
				String key = findKeyByValue(itr.next(), vars);
				
				// if we've found the equivalent NOL key, then resolve that param
				if (!key.isEmpty())
				{
					resolveParam(tm, key, aq, params);
				}
			}
			
			// Second pass: NOL keys whose mapped key is still missing are resolved too, so
			// defaults get filled for parameters the app never sent.
			for (String key : nolParamKeys)
			{
				// resolve nol params only if they are not present in the json yet
				if (!tm.has(aq.getMappedKey(key)))
				{
					resolveParam(tm, key, aq, params);
				}
			}
		}
	}
	
	public final void resolveSfcode(HashMap<String, String> params, HashMap<String, String> assets) {
		// A build counts as debug only when the app's ApplicationInfo has FLAG_DEBUGGABLE set;
		// without an AppManager or context it counts as production.
		boolean isDebugBuild = false;
		
		if (nolHelper != null) {
			Context ctx = nolHelper.context;								
			if (ctx != null && (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
				isDebugBuild = true;
		}
		
		String sfcode = "";
		String subdomain = null;
		String debugSfcode = ParamMaps.get("nol_debugSfcode", params);
		String paramSfcode = ParamMaps.get("nol_sfcode", params);
		String clientSfcode = null;
		String defaultSfcode = ParamMaps.get("nol_defaultSfcode", assets);
		
		try {
			// A parse failure only logs a warning and leaves clientSfcode null.
			MetadataJson tm = new MetadataJson(config.initParams);
			if (nolHelper != null && nolHelper.hasValue("sfcode", tm)) 
				clientSfcode = nolHelper.resolveValue("sfcode", tm);
		}
		catch (MetadataException ex) {
			config.log('W', StringBuilders.of("JSONException occurred while parsing the init params Json to fetch the client provided sfcode. Exception - ").append(ex.getMessage()).toString());
		}
		
		subdomain = ParamMaps.get("subdomain", params);
		// If params contains a subdomain, even an empty one, no sfcode is chosen and params keeps
		// its nol_sfcode untouched.
		if (subdomain == null)
		{			
			// On a debug build a non-empty nol_debugSfcode wins. Otherwise the order is nol_sfcode
			// from params (even if empty), then a non-empty client sfcode, then nol_defaultSfcode,
			// else "". Example: a production build with no nol_sfcode in params and client sfcode
			// "abc" gives "abc".
			if (isDebugBuild && debugSfcode != null && !debugSfcode.isEmpty())
			{
				config.log('D', "Debug build detected. DOG provided debug sfcode: %s", debugSfcode);
				sfcode = debugSfcode;
			}
			else
			{
				if (!isDebugBuild)
				{					
					config.log('D', "Production build detected");
				}
				else
				{
					config.log('D', "Debug build detected. nol_debugSfcode not found. SDK will send data pings to production sfcode");	
				}
				if (paramSfcode != null)
				{
					sfcode = paramSfcode;
				}
				else if (clientSfcode != null && !clientSfcode.isEmpty())
				{
					sfcode = clientSfcode;
				}
				else if (defaultSfcode != null)
				{
					sfcode = defaultSfcode;
				}				
			}
			// Written even when it is "", so after this branch the key is always present.
			params.put("nol_sfcode", sfcode);
		}
					
		config.log('D', "Subdomain param from config: %s", (subdomain == null ? "NA" : subdomain));		
		config.log('D', "DOG provided sfcode in config: %s", (paramSfcode == null ? "NA" : paramSfcode));
		config.log('D', "Client supplied sfcode in init: %s", (clientSfcode == null ? "NA" : clientSfcode));
		config.log('D', "DOG provided default sfcode in config: %s", (defaultSfcode == null ? "NA" : defaultSfcode));
		
		// An empty subdomain with no sfcode chosen also lands here, since sfcode stays "" in that
		// case.
		if ((subdomain == null || subdomain.isEmpty()) && sfcode.isEmpty())
		{
			config.log('E', "Could not resolve the sfcode. SDK will not send measurement pings");
		}
		else 
		{
			config.log('D', "SDK will send data pings to resolved sfcode: %s", (subdomain == null || subdomain.isEmpty()) ? sfcode : subdomain);
		}
		
		if (!isDebugBuild)
		{
			// report an error if a production build uses a debug sfcode
			try {
				MetadataArray debugsfcodelist = null;
				// The list is parsed as a JSON array, and the first entry equal to the chosen
				// sfcode, ignoring case, logs the event and ends the search.
				if (params.containsKey("nol_debugsfcodelist"))
					debugsfcodelist = new MetadataArray(params.get("nol_debugsfcodelist"));
				if (debugsfcodelist != null) {
					for (int i = 0; i < debugsfcodelist.length(); ++i)
					{
						if (sfcode.equalsIgnoreCase(debugsfcodelist.getString(i)))
						{
							config.logEvent(26, 'I', "Error. SDK sending data pings with debug sfcode for production build:  %s", sfcode);
							break;
						}
					}
				}
			}
			catch (MetadataException ex) {
				config.log('W', StringBuilders.of("JSONException occurred while resolving the sfcode. Exception - ").append(ex.getMessage()).toString());
			}
		}
	}
	
	// resolve nol_linearAdLoadFlag with the help of other parameters such as sourceID and adModel
	public final void resolveLinearAdLoadFlag(MetadataJson tm, Config2 aq, Map<String, String> params) {
		EnvironmentConfig environment = config.environmentConfig;
		if (aq != null && environment != null) {
			// An empty mapped key means the flag is not used, so nothing is resolved.
			String paramKey = aq.getMappedKey("nol_linearAdLoadFlag");
			
			if (paramKey.isEmpty())
				return;
			
			try {
				//fetch adModel
				String adModel = null;
				if (tm.has(paramKey))
				{
					adModel = tm.getString(paramKey);
				}
				if (adModel != null)
				{
					adModel = adModel.trim();
				}
				if (adModel == null || adModel.isEmpty())
				{
					boolean resolve = true;
					// With no value, a fixed value configured for the flag suppresses the default.
					// With an empty value, resolve stays true, because "" is never in
					// validAdModels.
					if (adModel == null) 
					{
						//check if the key or value is hardcoded
						String includedKey = aq.getFixedValue("nol_linearAdLoadFlag");
						if (includedKey != null) {
							resolve = false;
						} 
					}
					else
						resolve = !Arrays.asList(validAdModels).contains(adModel);					
					
					if (resolve)
					{
						Map<String, String> defaults = environment.defaultValues;
						if (defaults != null) 
						{					
							// The chain is environment defaults, then params, else "0". The
							// assignment inside the condition consults params only when defaults
							// gave null. For example, defaults lacking the key and params holding
							// "1" give "1".
							String value = "0";
							String configured = defaults.get("nol_linearAdLoadFlag");
							if (configured != null || (params != null
									&& (configured = params.get("nol_linearAdLoadFlag")) != null))
							{
								value = configured;
							}
							
							tm.put(value, paramKey);
						}
					}
				}
				else if (!Arrays.asList(validAdModels).contains(adModel))
				{
					// reset an invalid adModel value
					tm.put("0", paramKey);
				}
			} catch (MetadataException ex) {
				config.logException(ex, 'E', "Failed to update the adModel value in jsonMetadata");
			}
		}
	}
}
