// Copy this file into the script mod's startup scripts folder (kubejs/startup_scripts/).
// It runs before content is registered and adds one material.
// The JSON string uses the same schema as an entry of a materials JSON file.
var ScriptedMaterials = Java.loadClass('com.zalletix.material.ScriptedMaterials')
ScriptedMaterials.add(JSON.stringify({ name: 'steel', displayName: 'Steel', color: '#8A8F96', forms: ['ingot', 'nugget', 'dust', 'plate', 'rod', 'gear', 'block'] }))
