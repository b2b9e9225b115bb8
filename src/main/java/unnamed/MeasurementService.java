/*
 * Binder interface (IInterface) through which a caller hands over listener and callback binders,
 * option, configuration and settings parcels, a correlator, and a listener with a size. It also
 * registers templates by id, each with click and load listeners, and obtains a SessionBinder from
 * getSession.
 */
package unnamed;

import android.os.IInterface;

public interface MeasurementService extends IInterface
{
    void setEventListener(final EventListenerBinder listener);
    
    void setOptions(final OptionsParcel options);
    
    void setConfiguration(final ConfigurationParcel configuration);
    
    void setLoadListener(final LoadListenerBinder listener);
    
    void setContentListener(final ContentListenerBinder listener);
    
    SessionBinder getSession();
    
    void setResultListener(final ResultListenerBinder listener);
    
    void setStateListener(final StateListenerBinder listener);
    
    void addTemplate(final String templateId, final TemplateClickBinder clickListener, final TemplateLoadBinder loadListener);
    
    void setCallback(final CallbackBinder callback);
    
    void setSizedListener(final SizedListenerBinder listener, final SizeParcel size);
    
    void setSettings(final SettingsParcel settings);
    
    void setCorrelator(final CorrelatorBinder correlator);
}
